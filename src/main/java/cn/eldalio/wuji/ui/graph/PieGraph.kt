/*
 * Draws a pie chart for a PieGraphData, with a legend under it, or an empty-data view when the
 * data is not valid. The same datalist feeds two places: the chart config built in the AndroidView
 * update block, and the legend rows in the FlowRow, so slices and legend entries keep the same
 * order and colors. The gid is held in state but is only written to the log.
 */
package cn.eldalio.wuji.ui.graph

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cn.eldalio.wuji.plugin.razerdp.widget.animatedpieview.AnimatedPieView
import cn.eldalio.wuji.plugin.razerdp.widget.animatedpieview.AnimatedPieViewConfig
import cn.eldalio.wuji.plugin.razerdp.widget.animatedpieview.data.SimplePieInfo
import cn.eldalio.wuji.ui.component.nav.BoxView
import cn.eldalio.wuji.ui.component.nav.EmptyDataView
import cn.eldalio.wuji.ui.graph.model.PieGraphData
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.color
import cn.eldalio.wuji.util.mlog
import cn.eldalio.wuji.util.radius
import cn.eldalio.wuji.util.toFloatData

/**
 * The opt-in is needed because FlowRow is an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PieGraph(gid: Int, pieData: PieGraphData) {
    // This state is read only by the log call inside the update block.
    val currentGid = remember { mutableStateOf(gid) }
    // remember keeps only the first gid, so this effect, which runs on entry and on every gid
    // change, copies the new id into currentGid.
    LaunchedEffect(gid) {
        currentGid.value = gid
        mlog("gid changed")
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // isValid decides between the chart with its legend and the empty-data view.
        if (pieData.isValid()) {
            // factory creates the pie view once. Compose reruns update when state it reads
            // changes, such as currentGid. Each run builds a fresh config from the current
            // datalist, applies it and restarts the animation.
            AndroidView(
                factory = { AnimatedPieView(it) },
                modifier = Modifier
                    .offset(y = -(5.dp))
                    .fillMaxWidth()
                    .height(280.dp)
                    .padding(10.dp, 0.dp),
                update = {
                    val animatedPieViewConfig = AnimatedPieViewConfig()
                    animatedPieViewConfig.startAngle(-90f)
                    var i = 0
                    for (item in pieData.datalist) {
                        // Each slice's value is converted with toFloatData(value, 2), while the
                        // legend prints the raw value.
                        animatedPieViewConfig.addData(
                            SimplePieInfo(
                                item.name,
                                toFloatData(item.value, 2),
                                color(item.color).toArgb(),
                                item.label(i)
                            )
                        )
                        // The for-in loop has no index, so i counts positions by hand for
                        // item.label(i).
                        i++
                    }
                    animatedPieViewConfig.drawText(true)
                    animatedPieViewConfig.textSize(30f)
                    animatedPieViewConfig.duration(100L)
                    animatedPieViewConfig.guideLineWidth(5)
                    animatedPieViewConfig.guideLineMarginStart(12)
                    animatedPieViewConfig.cubicGuide(true)
                    animatedPieViewConfig.textMargin(1)
                    animatedPieViewConfig.textGravity(AnimatedPieViewConfig.ABOVE)
                    it.applyConfig(animatedPieViewConfig)
                    mlog("gid", gid, currentGid.value)
                    it.start()
                }
            )
            // Each legend row takes half the width, so the rows wrap two to a line; for example,
            // five items give three lines and the last line is half empty.
            FlowRow {
                for (item in pieData.datalist) {
                    Row(
                        modifier = Modifier
                            .radius(4.dp)
                            .fillMaxWidth(0.5f)
                            .padding(6.dp, 1.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A 6 dp box with a 3 dp radius draws as a round dot in the slice's color.
                        BoxView(
                            width = 6.dp,
                            height = 6.dp,
                            color = color(item.color),
                            radius = 3.dp
                        )
                        Blank(2.dp)
                        Text(item.showName(), fontSize = 12.sp, lineHeight = 12.sp)
                        Blank(2.dp)
                        // The value and unit are joined with no space, so 12 with unit kg shows as
                        // "12kg".
                        Text("${item.value}${pieData.unit}", fontSize = 12.sp, lineHeight = 12.sp)
                        Blank(2.dp)
                        // The percentage appears in gray parentheses at a smaller size than the
                        // value.
                        Text(
                            "(${item.percentValue()})",
                            color = Color.Gray,
                            fontSize = 10.sp,
                            lineHeight = 10.sp
                        )
                    }
                }
            }
        } else {
            // This view appears whenever isValid returns false, and neither the chart nor the
            // legend is built.
            EmptyDataView("暂无数据")
        }
    }
}
