/*
 * Renders LineGraphData as a Vico line chart, or an empty-data placeholder when its data list is
 * empty. A remembered model producer holds the chart series. A LaunchedEffect keyed on the data
 * list pushes x and y values into it off the main thread, then refreshes the remembered x step,
 * which the chart host reads through getXStep. The bottom-axis label formatter and the marker
 * formatter both truncate a chart x value to an integer and treat it as an index into the data
 * list.
 */
package cn.eldalio.wuji.ui.graph

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import cn.eldalio.wuji.ui.component.nav.EmptyDataView
import cn.eldalio.wuji.ui.graph.model.LineGraphData
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.mlog

import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.fullWidth
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisGuidelineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineSpec
import com.patrykandpatrick.vico.compose.common.of
import com.patrykandpatrick.vico.compose.common.shader.color
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawContext
import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.axis.AxisPosition
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.ChartValues
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.shader.DynamicShader
import com.patrykandpatrick.vico.core.common.shape.Shape

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun GraphLineView(monthStatData: LineGraphData) {
    // Remembered with no key, so one producer lives for the whole life of this composable and
    // later data sets are written into it rather than replacing it.
    val modelProducer = remember { CartesianChartModelProducer.build() }
    // The initial value is computed only on first composition. Later changes arrive through the
    // effect below, and because getXStep reads this state, updating it changes the x spacing.
    var step by remember { mutableStateOf(monthStatData.step()) }

    val lineColor = Color.Gray
    // With an empty list no series is pushed and no chart is built, so the formatters below never
    // run on an empty list.
    if (monthStatData.datalist.isNotEmpty()) {
        // Keyed on datalist, so the transaction reruns only when the list itself changes, not on
        // every recomposition.
        LaunchedEffect(monthStatData.datalist) {
            withContext(Dispatchers.Default){
                // Series are sent through the producer's transaction so the chart picks up the new
                // model. The work runs on Dispatchers.Default to keep list building off the main
                // thread.
                modelProducer.tryRunTransaction {
                    lineSeries {
                        series(monthStatData.fetchXData(), monthStatData.fetchYData())
                    }
                }
                // The step is updated after the series so the x spacing matches the data just
                // sent.
                step = monthStatData.step()
            }.also {
                // Log the X data
                mlog("xData", monthStatData.unit, monthStatData.datalist.size, monthStatData.fetchXData(), monthStatData.fetchYData())
            }
        }
        // X-axis label format: index -> day label
        val valueFormatter = object : CartesianValueFormatter {
            override fun format(
                value: Float,
                chartValues: ChartValues,
                verticalAxisPosition: AxisPosition.Vertical?
            ): CharSequence {
                // Truncates toward zero, so 2.0 maps to index 2 and gives the third entry's
                // showDay label.
                val idx = value.toInt()
                // Any x outside the list's indices, such as -1 or a value equal to size, gets an
                // empty label instead of throwing.
                return if (idx in monthStatData.datalist.indices) {
                    monthStatData.datalist[idx].showDay
                } else {
                    ""
                }
            }
        }

        // Marker text for the selected point
        val marker = rememberMarker(object : CartesianMarkerValueFormatter {
            override fun format(
                context: CartesianDrawContext,
                targets: List<CartesianMarker.Target>
            ): CharSequence {
                // Only the first selected target is used. Its x, truncated to an integer, is
                // passed to fetchMarker to build the marker text.
                return monthStatData.fetchMarker(targets.first().x.toInt())
            }
        })
        // Fixed at full width and 250dp tall. Zoom is disabled, and the 8dp end paddings are
        // unscalable, so they stay the same however the content is laid out.
        CartesianChartHost(
            chart = rememberCartesianChart(
                rememberLineCartesianLayer(
                    // Line style
                    listOf(
                        rememberLineSpec(
                            DynamicShader.color(themeColor)
                        ),
                    ),
                    2.dp,
                ),
                // Y axis
                startAxis = rememberStartAxis(
                    label = rememberAxisLabelComponent(
                        color = lineColor,
                    ),
                    axis = rememberAxisGuidelineComponent(
                        color = lineColor,
                        shape = Shape.Rectangle,
                    ),
                    tickLength = 2.dp,
                ),
                // X axis
                bottomAxis = rememberBottomAxis(
                    label = rememberAxisLabelComponent(
                        color = lineColor,
                        padding = Dimensions.of(0.dp)
                    ),
                    axis = rememberAxisGuidelineComponent(
                        color = lineColor,
                        shape = Shape.Rectangle,
                    ),
                    tickLength = 2.dp,
                    guideline = null,
                    valueFormatter = valueFormatter
                ),
            ),
            modelProducer = modelProducer, marker = marker,
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            // Padding at both ends
            horizontalLayout = HorizontalLayout.fullWidth(unscalableStartPadding = 8.dp, unscalableEndPadding = 8.dp),
            zoomState = rememberVicoZoomState(zoomEnabled = false),
            getXStep = { step },
        )
    } else {
        // Shown in place of the chart whenever the data list is empty.
        EmptyDataView("暂无数据")
    }
}
