package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.SelectDO

internal class RepeatConfigConfirm(
    private val onValueChange: (String) -> Unit,
    private val nums: List<SelectDO>,
    private val numState: FWheelPickerState,
    private val units: List<SelectDO>,
    private val unitState: FWheelPickerState,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        // Number value, a colon, then unit value: values "2" and "WEEK" give "2:WEEK". The dialog
        // closes first.
        onValueChange("${nums[numState.currentIndex].value}:${units[unitState.currentIndex].value}")
    }
}
