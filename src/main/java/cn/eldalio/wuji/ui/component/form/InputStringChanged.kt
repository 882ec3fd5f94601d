/*
 * String change handler that rebuilds the shared field value from plain text, placing the cursor
 * at the end.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class InputStringChanged(
    private val textFieldValueState: MutableState<TextFieldValue>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // For input "abc" the selection becomes TextRange(3, 3), a collapsed cursor after the last
        // character.
        textFieldValueState.value =
            TextFieldValue(it, selection = TextRange(it.length, it.length))
    }
}
