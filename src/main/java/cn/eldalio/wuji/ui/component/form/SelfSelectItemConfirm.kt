/*
 * Closes the dialog, then passes the value of allOptions at the wheel's current index to
 * onValueChange.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.SelectDO

internal class SelfSelectItemConfirm(
    private val onValueChange: (String) -> Unit,
    private val selectState: FWheelPickerState,
    private val openDialog: MutableState<Boolean>,
    private val allOptions: MutableState<List<SelectDO>>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        // Reads allOptions.value at confirm time, so the list as it stands now is used.
        onValueChange(allOptions.value[selectState.currentIndex].value)
    }
}
