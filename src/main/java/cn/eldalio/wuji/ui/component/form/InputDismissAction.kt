/*
 * Dismiss callback for the input dialog: closes it first, then runs the caller's onDismiss.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

class InputDismissAction(
    private val onDismiss: () -> Unit,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        onDismiss()
    }
}
