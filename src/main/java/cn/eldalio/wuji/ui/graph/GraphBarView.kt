/*
 * Draws a column chart of a month's statistics with Vico, or shows an empty-data placeholder when
 * the list has no entries. A remembered model producer is refilled on a background dispatcher
 * whenever the data list changes. The chart host reads that producer and also an x-step kept in
 * Compose state. Bottom-axis labels and marker text both come from the same data object, indexed
 * by the integer x value.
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

import cn.eldalio.wuji.ui.component.nav.EmptyDataView
import cn.eldalio.wuji.ui.graph.model.LineGraphData
import cn.eldalio.wuji.ui.theme.themeColor
import cn.eldalio.wuji.util.mlog

import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.fullWidth
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberColumnCartesianLayer
import com.patrykandpatrick.vico.compose.common.component.rememberLineComponent
import com.patrykandpatrick.vico.core.cartesian.HorizontalLayout
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.columnSeries
import com.patrykandpatrick.vico.core.cartesian.layer.ColumnCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.common.shape.Shape

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("LocalVariableName", "FunctionName")
@Composable
fun GraphBarView(monthStatData: LineGraphData) {
    // The producer is remembered so the chart host keeps one model across recompositions; new data
    // arrives through transactions instead of a new producer.
    val modelProducer = remember { CartesianChartModelProducer.build() }

    // The initial step is taken only on first composition; later values come from the effect
    // below, and the state change makes getXStep return the new step.
    var step by remember { mutableStateOf(monthStatData.step()) }

    if (monthStatData.datalist.isNotEmpty()) {

        // Keyed on datalist, so the effect restarts only when the list changes by equality,
        // cancelling any transaction still running.
        LaunchedEffect(key1 = monthStatData.datalist) {
            mlog("xData", monthStatData.unit, monthStatData.datalist.size, monthStatData.fetchXData(), monthStatData.fetchYData())
            withContext(Dispatchers.Default) {
                modelProducer.tryRunTransaction {
                    columnSeries {
                        series(monthStatData.fetchXData(), monthStatData.fetchYData())
                    }
                }
                // The step is updated after the series is submitted, so the axis spacing follows
                // the data just loaded.
                step = monthStatData.step()
            }
        }

        // The x value is used as a list index: x = 2.0 gives datalist[2].showDay, while x = -1 or
        // x = size gives an empty label.
        val daySpanFormatter = CartesianValueFormatter { x, _, _ ->
            val idx = x.toInt()
            if (idx >= 0 && monthStatData.datalist.size > idx) monthStatData.datalist[idx].showDay else ""
        }

        // Only the first marked target's x is used to look up the marker text.
        val marker = rememberMarker(CartesianMarkerValueFormatter { _, model ->
            monthStatData.fetchMarker(model.first().x.toInt())
        })
        val barComponent = rememberLineComponent(themeColor, 5.dp, shape = Shape.rounded(10.2f, 10.2f))

        CartesianChartHost(chart = rememberCartesianChart(rememberColumnCartesianLayer(
            columnProvider = ColumnCartesianLayer.ColumnProvider.series(
                barComponent
            )
        ), startAxis = rememberStartAxis(tickLength = 2.dp), bottomAxis = rememberBottomAxis(valueFormatter = daySpanFormatter), ), modelProducer = modelProducer, modifier = Modifier
            .fillMaxWidth()
            .height(250.dp), marker = marker, getXStep = { step },
            zoomState = rememberVicoZoomState(zoomEnabled = false), ///设置缩放状态，禁止缩放
            horizontalLayout = HorizontalLayout.fullWidth(unscalableStartPadding = 8.dp, unscalableEndPadding = 8.dp))
    }else{
        // With an empty list the effect never runs, so the producer receives no new series.
        EmptyDataView("暂无数据")
    }
}
