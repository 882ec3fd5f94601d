/*
 * Describes one sheet entry: its name, colour, shown flag and action to run.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.ui.graphics.Color

data class SheetModel(
        var name: String = "",
        var color: Color,
        val shown: Boolean = true,
        var action: () -> Unit
)
