/*
 * Returns the confirm callback for a dialog with two hour-and-minute wheel pairs; it closes the
 * dialog, then reports the first pair, then the second.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import kotlin.jvm.internal.Ref

internal fun DoublePickerConfirmAction(
    onValue1Change: (String) -> Unit,
    hours: Ref.ObjectRef<List<String>>,
    hourState: Ref.ObjectRef<FWheelPickerState>,
    minutes: Ref.ObjectRef<List<String>>,
    minuteState: Ref.ObjectRef<FWheelPickerState>,
    onValue2Change: (String) -> Unit,
    hourState2: Ref.ObjectRef<FWheelPickerState>,
    minuteState2: Ref.ObjectRef<FWheelPickerState>,
    openDialog: MutableState<Boolean>,
): () -> Unit {
    return {
        openDialog.value = false
        // The lists are read from the Refs when the callback runs; hours ["08","09"] at index 1
        // with minutes ["00","30"] at index 1 yield "09:30".
        onValue1Change("${hours.element[hourState.element.currentIndex]}:${minutes.element[minuteState.element.currentIndex]}")
        onValue2Change("${hours.element[hourState2.element.currentIndex]}:${minutes.element[minuteState2.element.currentIndex]}")
    }
}
