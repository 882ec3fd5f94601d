/*
 * Renders one minute row of a wheel picker with a focus tint, and writes that row's minute into
 * tempMinute each time the row composes.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.focusColor

class MinuteWheelItem(
    private val minutes: List<String>,
    private val minuteState: FWheelPickerState,
    private val tempMinute: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: FWheelPickerContentScope, i: Int) {
        // The tint follows currentIndexSnapshot, but tempMinute holds whichever row composed last,
        // so the two need not name the same minute.
        Text(minutes[i], color = focusColor(i == minuteState.currentIndexSnapshot))
        // Remembers the minute of the item composed last
        tempMinute.value = minutes[i]
    }
}
