/*
 * Color text-field change handler that always stores the raw typed text in inputColor.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.util.isValidColor

class InputColorChanged(
    private val inputColor: MutableState<String>,
    private val selectedOption: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        inputColor.value = it
        // Input that is not seven characters, or fails isValidColor, leaves the last accepted
        // selection in place; accepted input is stored uppercased.
        if (it.length == 7 && isValidColor(it)) {
            selectedOption.value = it.uppercase()
        }
    }
}
