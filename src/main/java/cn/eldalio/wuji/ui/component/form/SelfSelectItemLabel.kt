/*
 * Renders one wheel row from the allOptions state list, highlighting with focusColor(true) only
 * the row equal to selectState.currentIndexSnapshot.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerContentScope
import cn.eldalio.wuji.ui.component.form.picker.FWheelPickerState
import cn.eldalio.wuji.util.SelectDO
import cn.eldalio.wuji.util.focusColor

internal class SelfSelectItemLabel(
    private val selectState: FWheelPickerState,
    private val allOptions: MutableState<List<SelectDO>>
) {
    @Composable
    operator fun FWheelPickerContentScope.invoke(index: Int) {
        // Reading allOptions.value inside the composable means a new list assigned to that state
        // relabels the rows on recomposition.
        Text(
            text = allOptions.value[index].label,
            color = focusColor(index == selectState.currentIndexSnapshot),
        )
    }
}
