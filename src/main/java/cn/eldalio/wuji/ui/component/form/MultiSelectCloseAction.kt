/*
 * Returns a callback that hides the multi-select dialog.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

internal fun MultiSelectCloseAction(openDialog: MutableState<Boolean>): () -> Unit {
    return {
        openDialog.value = false
    }
}
