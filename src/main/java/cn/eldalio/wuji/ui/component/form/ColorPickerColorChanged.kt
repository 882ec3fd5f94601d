/*
 * Color picker change callback that writes each picked HSV color, converted to a color and
 * stringified, into the shared selected-option state.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.util.stringify
import com.godaddy.android.colorpicker.HsvColor

class ColorPickerColorChanged(
    private val selectedOption: MutableState<String>
) : (HsvColor) -> Unit {
    override fun invoke(it: HsvColor) {
        selectedOption.value = it.toColor().stringify()
    }
}
