/*
 * Confirm-button adapter that forwards all of its captured input-dialog state to the shared makeOk
 * routine.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

class InputConfirmAction(
    private val keyboardType: KeyboardType,
    private val minValue: Int,
    private val maxValue: Int,
    private val onValueChange: (String) -> Boolean,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val msg: MutableState<String>,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // This is the same makeOk call as in InputKeyboardAction, so the confirm button and the
        // keyboard action behave alike; keep the two argument lists in the same order.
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
