/*
 * Confirm callback for the color picker dialog: closes it, then passes the selected color string
 * to onValueChange.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

class ColorPickerConfirm(
    private val onValueChange: (String) -> Unit,
    private val openDialog: MutableState<Boolean>,
    private val selectedOption: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        onValueChange(selectedOption.value)
    }
}
