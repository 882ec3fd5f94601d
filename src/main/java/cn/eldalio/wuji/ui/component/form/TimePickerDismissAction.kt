/*
 * Runs when the time dialog is dismissed: it closes it without reporting a value.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

internal class TimePickerDismissAction(
    private val openDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
