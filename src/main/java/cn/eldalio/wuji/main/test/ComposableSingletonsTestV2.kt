package cn.eldalio.wuji.main.test

import androidx.compose.runtime.Composable
import java.util.Date

/**
 * Shared callback that accepts a Date and ignores it, rendering nothing.
 */
internal object ComposableSingletonsTestV2 {
    // Date callback that does nothing
    val lambda1: @Composable (Date) -> Unit = { _ -> }
}
