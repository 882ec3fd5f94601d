package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.focusColor

class HourWheelItem(
    private var hours: List<String>,
    private var hourState: FWheelPickerState
) {
    @Composable
    operator fun invoke(scope: FWheelPickerContentScope, i: Int) {
        // Highlights only the row whose index equals currentIndexSnapshot. i must index hours or
        // get throws.
        val color = focusColor(i == hourState.currentIndexSnapshot)
        Text(hours[i], color = color)
    }
}
