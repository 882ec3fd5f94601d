/*
 * Runs when the time-period dialog is dismissed: it only closes it and reports nothing.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

internal class TimePeriodPickerDismissAction(
    private val openDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
