/*
 * Renders one hour row of a wheel picker, tinting its text with focusColor by whether the row is
 * the picker's current index.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.focusColor

class HourWheelItem(
    private val hours: List<String>,
    private val hourState: FWheelPickerState
) {
    @Composable
    operator fun invoke(scope: FWheelPickerContentScope, i: Int) {
        // The index i must lie within hours; an out-of-range i throws.
        Text(hours[i], color = focusColor(i == hourState.currentIndexSnapshot))
    }
}
