/*
 * Layout callback for the input field that requests keyboard focus once, tracked by the
 * textFieldLoaded flag it shares with the caller.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates

class InputFieldLaidOut(
    private val focusRequester: FocusRequester,
    private val textFieldLoaded: MutableState<Boolean>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Request focus only on the first layout pass
        if (!textFieldLoaded.value) {
            focusRequester.requestFocus()
            // Once set, later passes skip the request; resetting the flag to false would focus the
            // field again on the next layout.
            textFieldLoaded.value = true
        }
    }
}
