/*
 * Confirms the first time picker by closing its dialog first. It then joins the strings at the
 * hour and minute wheels' current indices with a colon and passes the result to onValue1Change.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState

import kotlin.jvm.internal.Ref

internal class FirstPickerConfirmAction(
    private val onValue1Change: (String) -> Unit,
    private val hours: Ref.ObjectRef<List<String>>,
    private val hourState: Ref.ObjectRef<FWheelPickerState>,
    private val minutes: Ref.ObjectRef<List<String>>,
    private val minuteState: Ref.ObjectRef<FWheelPickerState>,
    private val openDialog1: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog1.value = false
        // Example: hours ["08","09"] at index 1 and minutes ["00","30"] at index 0 give "09:00";
        // both indices must lie within their lists.
        onValue1Change(
            hours.element[hourState.element.currentIndex] + ":" + minutes.element[minuteState.element.currentIndex]
        )
    }
}
