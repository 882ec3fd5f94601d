/*
 * Confirms the second time picker by closing its dialog and sending "hour:minute" to
 * onValue2Change. It shares the hour and minute lists with the first picker but reads its own
 * wheel states, hourState2 and minuteState2.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState

import kotlin.jvm.internal.Ref

internal class SecondPickerConfirmAction(
    private val onValue2Change: (String) -> Unit,
    private val hours: Ref.ObjectRef<List<String>>,
    private val hourState2: Ref.ObjectRef<FWheelPickerState>,
    private val minutes: Ref.ObjectRef<List<String>>,
    private val minuteState2: Ref.ObjectRef<FWheelPickerState>,
    private val openDialog2: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog2.value = false
        // Example: hours ["10","11"] at index 0 and minutes ["15","45"] at index 1 give "10:45";
        // both indices must lie within their lists.
        onValue2Change(
            hours.element[hourState2.element.currentIndex] + ":" + minutes.element[minuteState2.element.currentIndex]
        )
    }
}
