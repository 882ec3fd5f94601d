/*
 * Keyboard IME action adapter that runs makeOk with the same captured input-dialog state as
 * InputConfirmAction, so submitting from the keyboard matches pressing confirm.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

class InputKeyboardAction(
    private val keyboardType: KeyboardType,
    private val minValue: Int,
    private val maxValue: Int,
    private val onValueChange: (String) -> Boolean,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val msg: MutableState<String>,
    private val openDialog: MutableState<Boolean>
) : (KeyboardActionScope) -> Unit {
    /**
     * The KeyboardActionScope argument is not read; only the fields captured at construction feed
     * makeOk, which receives them in constructor order.
     */
    override fun invoke(scope: KeyboardActionScope) {
        makeOk(
            keyboardType,
            minValue,
            maxValue,
            onValueChange,
            textFieldValueState,
            msg,
            openDialog
        )
    }
}
