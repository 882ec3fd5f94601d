/*
 * Draws a stacked column chart with Vico from a list of series, one column series per list entry.
 * A remembered model producer is filled on a background dispatcher whenever the list changes, and
 * the chart host reads from that producer, so the columns appear once the transaction finishes.
 * The first series supplies the x-axis labels and the x step. The marker text joins the first and
 * second series' marker strings at the touched x. An empty list composes nothing.
 */
package cn.eldalio.wuji.ui.graph

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cn.eldalio.wuji.ui.graph.model.LineGraphData
import cn.eldalio.wuji.ui.theme.deleteColor
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.mlog

import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.fullWidth
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.compose.common.of
import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.ColumnCartesianLayerMarkerTarget
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.shape.Shape

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val startAxisItemPlacer = AxisItemPlacer.Vertical.count({ 2 })

private const val COLUMN_THICKNESS_DP = 10

@Composable
fun GroupBarView(monthStatDatas:List<LineGraphData>) {
    // Remembered so that recompositions keep one producer; each new transaction replaces its data
    // rather than creating a new chart model.
    val modelProducer = remember { CartesianChartModelProducer.build() }
    // Held as state so the effect's write reaches the getXStep lambda below; it stays at 1f until
    // the first series' step has been read.
    var step by remember { mutableStateOf(1f) }

    // Everything below indexes monthStatDatas[0], so this guard keeps an empty list from composing
    // the chart at all.
    if(monthStatDatas.size>0) {
        // Keyed on the list, so the model is rebuilt when the series or their values change.
        LaunchedEffect(monthStatDatas) {
            // The model is built on Dispatchers.Default so that walking the series stays off the
            // main thread.
            withContext(Dispatchers.Default) {
                modelProducer.tryRunTransaction {
                    // Series are added in list order, which is the order the two line components
                    // in the column layer are matched to.
                    columnSeries {
                        for (data in monthStatDatas) {
                            // Each series pairs its x values with its y values element by element.
                            series(data.fetchXData(), data.fetchYData())
                        }
                    }
                }
                // Only the first series' step is used, so the x spacing of every series is taken
                // from it.
                step = monthStatDatas[0].step()
            }
        }
        // Maps an axis x value to an index into the first series' datalist by truncation, so x =
        // 3.0 shows datalist[3].showDay. A negative x, or an index at or past the list's end,
        // gives an empty label.
        val bottomAxisValueFormatter = CartesianValueFormatter { x, _, _ ->
            if (x.toInt() >= 0 && monthStatDatas[0].datalist.size > x.toInt()) {
                monthStatDatas[0].datalist[x.toInt()].showDay
            } else ""
        }
        // The marker shows two lines, the first series' text above the second's, both for the same
        // x.
        val marker = rememberMarker(
            CartesianMarkerValueFormatter { _, targets ->
                mlog("start")
                // Only column-layer targets produce text; an empty target list or any other target
                // kind yields an empty marker.
                if (targets.isNotEmpty() && targets[0] is ColumnCartesianLayerMarkerTarget) {
                    val target = targets[0] as ColumnCartesianLayerMarkerTarget
                    // Only the first touched column is read, and its entry's x, truncated to an
                    // Int, is passed to fetchMarker on both series.
                    val column = target.columns[0]
                    (monthStatDatas[0]
                        .fetchMarker(column.entry.x.toInt())+"\n"+monthStatDatas[1]
                        .fetchMarker(column.entry.x.toInt()))
                } else {
                    ""
                }
            }
        )
        // The two line components pair with series by order, and with Stacked merge mode the
        // second series (deleteColor) sits on top. Only its top corners are rounded, giving each
        // stack a rounded cap.
        CartesianChartHost(
            chart = rememberCartesianChart(
                rememberColumnCartesianLayer(
                    ColumnCartesianLayer.ColumnProvider.series(
                        rememberLineComponent(
                            color = themeColor,
                            thickness = 5.dp,
                            shape = Shape.rounded(0, 0, 0, 0)
                        ),
                        rememberLineComponent(
                            color = deleteColor,
                            thickness = 5.dp,
                            shape = Shape.rounded(20,20, 0, 0)
                        )
                    ),
                    spacing = 2.dp,
                    mergeMode = { ColumnCartesianLayer.MergeMode.Stacked }
                ),
                startAxis = rememberStartAxis(
                    tickLength = 2.dp
                ),
                bottomAxis = rememberBottomAxis(
                    label = rememberAxisLabelComponent(
                        padding = Dimensions.of(0.dp)
                    ),
                    guideline = null,
                    valueFormatter = bottomAxisValueFormatter,
                    tickLength = 2.dp
                )

            ),
            modelProducer = modelProducer,
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            marker = marker,
            zoomState = rememberVicoZoomState(zoomEnabled = false),
            horizontalLayout = HorizontalLayout.fullWidth(
                unscalableStartPadding = 8.dp,
                unscalableEndPadding = 8.dp
            ),
            getXStep = { step },
        )
    }
}
