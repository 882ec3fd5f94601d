/*
 * Draws a pie chart with a legend for a PieGraphData, or an empty-data placeholder when the data
 * is not valid. The chart is a classic Android view hosted in Compose; its update block rebuilds
 * the whole config from datalist on each run and restarts the animation. The legend below walks
 * the same datalist in the same order, so each entry matches a slice by color. The gid parameter
 * is copied into remembered state through a LaunchedEffect, which gives the view's update block a
 * state read that changes with gid.
 */
package cn.eldalio.wuji.ui.graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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

/*
扇形图表
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PieGraph2(gid: Int, pieData: PieGraphData) {
    // remember has no key, so this keeps the first gid across recompositions and only the
    // LaunchedEffect below changes it; for the first frame after gid changes, currentGid.value
    // still holds the old id.
    val currentGid = remember { mutableStateOf(gid) }
    // Runs after composition each time gid changes. Writing currentGid here makes the AndroidView
    // update block run again, because that block reads currentGid.value.
    LaunchedEffect(gid) {
        currentGid.value = gid
        mlog("gid changed")
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When isValid() returns false, neither the chart nor the legend is composed, and only the
        // placeholder in the else branch is shown.
        if(pieData.isValid()) {
            // This block runs again whenever pieData, gid or currentGid.value changes, since it
            // reads them. Each run builds a fresh config and calls start(), so the pie animation
            // replays on every such change.
            AndroidView(
                factory = {
                    AnimatedPieView(it)
                },
                modifier = Modifier
                    .offset(0.dp, (-5).dp)
                    .fillMaxWidth()
                    .height(280.dp)
                    .padding(horizontal = 10.dp, vertical = 0.dp),
                update = {
                    val pieconfig = AnimatedPieViewConfig() //圆的配置
                    pieconfig.startAngle(-90f) //从-90度开始绘制
                    pieData.datalist.forEachIndexed { index, graphItem ->
                        pieconfig.addData(
                            SimplePieInfo(
                                graphItem.name, //数据标题
                                toFloatData(graphItem.value, 2), //数据大小
                                color(graphItem.color).toArgb(), //数据颜色
                                graphItem.label(index)
                            )
                        )
                    }
                    pieconfig.drawText(true)
                    pieconfig.textSize(30f)
                    pieconfig.duration(100)
                    pieconfig.guideLineWidth(5)
                    pieconfig.guideLineMarginStart(12)
                    pieconfig.cubicGuide(true)
                    pieconfig.textMargin(1)
                    pieconfig.textGravity(AnimatedPieViewConfig.ABOVE)
                    it.applyConfig(pieconfig)
                    mlog("gid", gid, currentGid.value)
                    it.start()
                }
            )
            // maxItemsInEachRow puts no count limit on a line, so wrapping comes only from item
            // widths: each entry takes half the width, which places two entries per line, for
            // example four items on two lines.
            FlowRow(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalArrangement = Arrangement.Top,
                maxItemsInEachRow = Int.MAX_VALUE
            ) {
                pieData.datalist.forEach {
                    // pace is both the horizontal padding of each entry and the side of its color
                    // swatch, so changing it resizes both together.
                    val pace = 6.dp
                    val blank=2.dp
                    Row(
                        Modifier
                            .radius(4.dp)
                            .fillMaxWidth(0.5f)
                            .padding(horizontal = pace, vertical = 1.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The swatch converts it.color with the same color() call used for the
                        // slice, which keeps the legend and the pie in matching colors.
                        BoxView(width = pace, height = pace, color = color(it.color), radius = 3.dp)
                        Blank(blank)
                        Text(text = it.showName(), fontSize = 12.sp, lineHeight = 12.sp)
                        Blank(blank)
                        // The legend shows the raw value text followed directly by the unit with
                        // no separator, while the slice size uses the value passed through
                        // toFloatData with 2.
                        Text(text = it.value+pieData.unit, fontSize = 12.sp)
                        Blank(blank)
                        // The percentage is printed through toString() in gray, which sets it
                        // apart from the value and unit.
                        Text(text = it.percentValue().toString(), fontSize = 12.sp, color = Color.Gray)
                    }
                }
            }
        } else {
            // Shown in place of both the chart and the legend whenever the data fails isValid().
            EmptyDataView("暂无数据")
        }
    }
}
