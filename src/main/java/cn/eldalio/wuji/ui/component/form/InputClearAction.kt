/*
 * Clear action for a text input: replaces the shared field value with empty text and the cursor at
 * position zero.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class InputClearAction(
    private val textFieldValueState: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        textFieldValueState.value =
            TextFieldValue("", selection = TextRange(0, 0))
    }
}
