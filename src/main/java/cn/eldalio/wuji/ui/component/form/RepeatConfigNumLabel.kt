package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.focusColor

/**
 * Draws one number row of the wheel; only the row at currentIndexSnapshot gets focusColor(true), so
 * the highlight follows scrolling.
 */
internal class RepeatConfigNumLabel(
    private val nums: List<SelectDO>,
    private val numState: FWheelPickerState
) {
    @Composable
    operator fun FWheelPickerContentScope.invoke(index: Int) {
        Text(
            text = nums[index].label,
            color = focusColor(index == numState.currentIndexSnapshot)
        )
    }
}
