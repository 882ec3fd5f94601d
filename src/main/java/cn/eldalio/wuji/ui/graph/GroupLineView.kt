/*
 * Draws a line chart of several series with a colored legend, or a placeholder view when the list
 * is empty. A coroutine pushes each element's x and y lists into a remembered model producer. It
 * also stores the first element's step in state, and the chart host reads that state through
 * getXStep. The bottom-axis formatter and the marker turn x positions back into text by using them
 * as indices into the first element's data. Legend chips take their name and color from every
 * element, while the two line specs take their colors from the first two elements.
 */
package cn.eldalio.wuji.ui.graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.eldalio.wuji.ui.component.nav.BoxView
import cn.eldalio.wuji.ui.component.nav.EmptyDataView
import cn.eldalio.wuji.ui.component.nav.TwoColumnView
import cn.eldalio.wuji.ui.graph.model.LineGraphData
import cn.eldalio.wuji.util.Blank
import cn.eldalio.wuji.util.color
import cn.eldalio.wuji.util.mlog
import cn.eldalio.wuji.util.radius

import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.fullWidth
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineSpec
import com.patrykandpatrick.vico.compose.common.of
import com.patrykandpatrick.vico.compose.common.shader.color as shaderColor
import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.LineCartesianLayerMarkerTarget
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.shader.DynamicShader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GroupLineView(gid:Int,monthStatDatas:List<LineGraphData>){
    // The producer is remembered so that one instance survives recomposition; the effect writes
    // into the same object that CartesianChartHost reads.
    val modelProducer = remember { CartesianChartModelProducer.build() }
    // The step is held in Compose state, so the write from the effect causes recomposition and
    // getXStep returns the new value; it reads 1 until the first transaction has run.
    var step by remember { mutableStateOf(1F) }


    if (monthStatDatas.size>0) {
        // Keyed on gid and the list, so the series are resent when either changes.
        LaunchedEffect(gid, monthStatDatas) {
            // The series are built on the Default dispatcher, away from the main thread.
            withContext(Dispatchers.Default) {
                // lineSeries adds one series per element in list order, so series i matches
                // monthStatDatas[i] and the line spec at position i.
                modelProducer.tryRunTransaction {
                    lineSeries {
                        monthStatDatas.map {
                            // Each element gives its x list and y list as one series; the list
                            // that map returns is not used.
                            this.series(it.fetchXData(), it.fetchYData())
                        }
                    }
                }
                // The step comes from the first element alone and is shared by all series on the x
                // axis.
                step = monthStatDatas[0].step()
            }
        }
        // x is the index into the first series' data list
        val formatter = CartesianValueFormatter { x, _, _ ->
            val idx = x.toInt()
            // The bounds check blanks labels outside the data; with 30 entries, x = 30.0 gives idx
            // 30, and 30 > 30 is false, so the label is "".
            if (idx >= 0 && monthStatDatas[0].datalist.size > idx) {
                // The axis label is the showDay text of that entry in the first element's
                // datalist.
                monthStatDatas[0].datalist[idx].showDay
            } else ""
        }
        // Marker text shows the first two series, one per line
        val marker = rememberMarker(
            CartesianMarkerValueFormatter { context, list: List<CartesianMarker.Target> ->
                mlog("start")
                // Only the first target is read, and only its first point; its x, truncated to
                // Int, is the index passed to fetchMarker.
                if (list.isNotEmpty() && list[0] is LineCartesianLayerMarkerTarget) {
                    val target = list[0] as LineCartesianLayerMarkerTarget
                    // For x = 4.0, the text is element 0's fetchMarker(4), then a newline, then
                    // element 1's fetchMarker(4).
                    monthStatDatas[0].fetchMarker(target.points[0].entry.x.toInt())+"\n"+
                            monthStatDatas[1].fetchMarker(target.points[0].entry.x.toInt())
                } else ""
            }
        )
        // Both children of the Box are aligned to its top-start corner.
        Box(Modifier, contentAlignment = Alignment.TopStart) {
            TwoColumnView(space = 5.dp) {
                FlowRow(
                    Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalArrangement = Arrangement.Top,
                    maxItemsInEachRow = Int.MAX_VALUE
                ) {
                    // One legend chip is drawn per element, in list order, so chip colors line up
                    // with series indices.
                    monthStatDatas.forEach {
                        Row(
                            Modifier.radius(4.dp).padding(horizontal = 6.dp, vertical = 1.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A 6dp square with a 3dp corner radius draws a round color dot.
                            BoxView(
                                width = 6.dp,
                                height = 6.dp,
                                color = color(it.color),
                                radius = 3.dp
                            )
                            Blank(2.dp)
                            // The 12sp font size and line height keep each chip's row compact.
                            Text(it.name, fontSize = 12.sp, lineHeight = 12.sp)
                        }
                    }
                }
            }
            // The chart has a fixed 250dp height, and zoom is disabled. fullWidth with 8dp fixed
            // end paddings fits every point across the width.
            CartesianChartHost(
                modifier = Modifier.fillMaxWidth().height(250.dp),
                chart = rememberCartesianChart(
                    rememberLineCartesianLayer(
                        listOf(
                            rememberLineSpec(
                                shader = DynamicShader.shaderColor(color(monthStatDatas[0].color))
                            ),
                            rememberLineSpec(
                                shader = DynamicShader.shaderColor(color(monthStatDatas[1].color))
                            )
                        ),
                        spacing = 2.dp
                    ),
                    startAxis = rememberStartAxis(
                        tickLength = 2.dp
                    ),
                    bottomAxis = rememberBottomAxis(
                        label = rememberAxisLabelComponent(
                            padding = Dimensions.of(0.dp)
                        ),
                        tickLength = 2.dp,
                        guideline = null,
                        valueFormatter = formatter
                    )
                ),
                modelProducer = modelProducer,
                marker = marker,

                horizontalLayout = HorizontalLayout.fullWidth(
                    unscalableStartPadding = 8.dp, unscalableEndPadding = 8.dp
                ),
                zoomState = rememberVicoZoomState(
                    zoomEnabled = false
                ),
                getXStep = {
                    step
                },
            )
        }
    }else{
        // This placeholder replaces the chart whenever the list is empty; no effect is launched in
        // that case, so the producer gets no new series.
        EmptyDataView(content = "暂无数据")
    }
}
