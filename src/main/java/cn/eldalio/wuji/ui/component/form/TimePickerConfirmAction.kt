/*
 * Runs when a time dialog is confirmed: it closes the dialog, then reports the picked hour and
 * minute joined by a colon.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import kotlin.jvm.internal.Ref

internal class TimePickerConfirmAction(
    private val onValueChange: (String) -> Unit,
    private val hours: Ref.ObjectRef<List<String>>,
    private val hourState: Ref.ObjectRef<FWheelPickerState>,
    private val minutes: Ref.ObjectRef<List<String>>,
    private val minuteState: Ref.ObjectRef<FWheelPickerState>,
    private val openDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        // Each wheel's current index must fall within its list; the refs are read only when this
        // runs, so the latest contents are used.
        onValueChange("${hours.element[hourState.element.currentIndex]}:${minutes.element[minuteState.element.currentIndex]}")
    }
}
