/*
 * Closes the select dialog by clearing openDialog; no value is reported.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

internal class SelectItemDismiss(
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
