package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.focusColor

/**
 * Draws one unit row of the wheel; only the row at currentIndexSnapshot gets focusColor(true),
 * so the highlight follows scrolling.
 */
internal class RepeatConfigUnitLabel(
    private val units: List<SelectDO>,
    private val unitState: FWheelPickerState
) {
    @Composable
    operator fun FWheelPickerContentScope.invoke(index: Int) {
        Text(
            text = units[index].label,
            color = focusColor(index == unitState.currentIndexSnapshot)
        )
    }
}
