/*
 * Dismisses the date dialog by setting openDialog to false and reports no value.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

internal class DatePickerDismissAction(
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
