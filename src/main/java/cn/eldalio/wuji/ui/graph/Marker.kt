/*
 * Builds the marker a Vico cartesian chart draws at a selected point: a text label styled from the
 * current Material colour scheme, plus an axis guideline. The text comes from the given value
 * formatter. Each part is remembered, so it survives recomposition.
 */
package cn.eldalio.wuji.ui.graph

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisGuidelineComponent
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.of
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.shape.Shape

// The marker shown on a tapped point: the formatter's text (up to three lines) over a guideline
@Composable
fun rememberMarker(valueFormatter: CartesianMarkerValueFormatter = DefaultCartesianMarkerValueFormatter()): CartesianMarker {
    // The label is onSurface text on a rounded surfaceVariant box. lineCount 3 lets a formatter's
    // text run to three lines, and the padding is 8dp horizontal and 4dp vertical.
    val label = rememberTextComponent(
        color = MaterialTheme.colorScheme.onSurface,
        background = rememberShapeComponent(Shape.rounded(4), MaterialTheme.colorScheme.surfaceVariant),
        lineCount = 3,
        padding = Dimensions.of(8.dp, 4.dp),
    )
    // Without a custom formatter, the default one supplies the text.
    return rememberDefaultCartesianMarker(label = label, valueFormatter = valueFormatter, guideline = rememberAxisGuidelineComponent())
}
