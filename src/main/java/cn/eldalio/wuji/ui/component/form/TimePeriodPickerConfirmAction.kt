/*
 * Runs when a time-period dialog is confirmed: it closes the dialog, then reports the hour and
 * minute under each wheel's current index.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import kotlin.jvm.internal.Ref

internal class TimePeriodPickerConfirmAction(
    private val onValueChange: (String) -> Unit,
    private val hours: Ref.ObjectRef<List<String>>,
    private val hourState: Ref.ObjectRef<FWheelPickerState>,
    private val minutes: Ref.ObjectRef<List<String>>,
    private val minuteState: Ref.ObjectRef<FWheelPickerState>,
    private val openDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        // The refs are read only when this runs, so the current lists and wheel states apply; hour
        // index 2 and minute index 5 give hours[2] + ":" + minutes[5].
        onValueChange("${hours.element[hourState.element.currentIndex]}:${minutes.element[minuteState.element.currentIndex]}")
    }
}
