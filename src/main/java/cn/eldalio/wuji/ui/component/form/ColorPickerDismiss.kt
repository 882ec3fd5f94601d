/*
 * Dismiss callback for the color picker dialog: closes it and passes an empty string to
 * onValueChange.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

class ColorPickerDismiss(
    private val onValueChange: (String) -> Unit,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        onValueChange("")
    }
}
