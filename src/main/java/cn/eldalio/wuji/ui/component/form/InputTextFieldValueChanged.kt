/*
 * Change handler that stores the whole TextFieldValue as given, keeping its selection, whereas
 * InputStringChanged resets the cursor.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class InputTextFieldValueChanged(
    private val textFieldValueState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(newTextFieldValueState: TextFieldValue) {
        textFieldValueState.value = newTextFieldValueState
    }
}
