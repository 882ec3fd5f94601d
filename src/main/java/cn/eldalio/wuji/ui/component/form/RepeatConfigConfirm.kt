package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.SelectDO

internal class RepeatConfigConfirm(
    private val onValueChange: (String) -> Unit,
    private val nums: List<SelectDO>,
    private val hourState: FWheelPickerState,
    private val units: List<SelectDO>,
    private val minuteState: FWheelPickerState,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        // Hour value, a colon, then minute value: values "2" and "30" give "2:30". The dialog
        // closes first.
        onValueChange("${nums[hourState.currentIndex].value}:${units[minuteState.currentIndex].value}")
    }
}
