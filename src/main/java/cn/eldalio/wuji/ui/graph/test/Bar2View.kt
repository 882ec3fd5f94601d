/*
 * Shows a zoomable line chart of one fixed four-point series, using the Vico library. A remembered
 * model producer is filled once by a launched effect on a background dispatcher. The chart host is
 * given that producer along with a purple line layer, start and bottom axes, and a marker.
 */
package cn.eldalio.wuji.ui.graph.test

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import cn.eldalio.wuji.ui.graph.rememberMarker

import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottomAxis
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStartAxis
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineSpec
import com.patrykandpatrick.vico.compose.common.shader.color
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.common.shader.DynamicShader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun Bar2View(modifier: Modifier = Modifier) {
    // remember keeps one producer across recompositions, so the effect and the chart host share
    // the same instance instead of a fresh empty one each pass.
    val modelProducer = remember { CartesianChartModelProducer.build() }
    // The Unit key makes the effect run once while the composable stays in composition.
    LaunchedEffect(Unit) {
        withContext(Dispatchers.Default) {
            // The x list pairs with the y list by position, giving the points (1,2), (2,5), (3,3)
            // and (4,4).
            modelProducer.tryRunTransaction { lineSeries { series(listOf(1, 2, 3, 4), listOf(2, 5, 3, 4)) } }
        }
    }
    val marker = rememberMarker()
    CartesianChartHost(
        rememberCartesianChart(
            rememberLineCartesianLayer(
                listOf(
                    rememberLineSpec(DynamicShader.color(Color(0xFFA485E0)))
                )
            ),
            startAxis = rememberStartAxis(),
            bottomAxis = rememberBottomAxis(),
        ),
        modelProducer,
        modifier = modifier,
        marker = marker,
        zoomState = rememberVicoZoomState(zoomEnabled = true)
    )
}
