/*
 * Closes the select dialog and, when the wheel index falls inside options, reports that option's
 * value to onValueChange.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.SelectDO

internal class SelectItemConfirm(
    private val options: List<SelectDO>,
    private val selectState: FWheelPickerState,
    private val onValueChange: (String) -> Unit,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        // Empty options or an index past the end still close the dialog but report nothing.
        if (options.size > selectState.currentIndex && options.isNotEmpty()) {
            onValueChange(options[selectState.currentIndex].value)
        }
    }
}
