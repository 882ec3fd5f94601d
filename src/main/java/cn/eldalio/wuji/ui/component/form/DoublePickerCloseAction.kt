/*
 * Returns a callback that hides the double picker dialog.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

internal fun DoublePickerCloseAction(openDialog: MutableState<Boolean>): () -> Unit {
    return {
        openDialog.value = false
    }
}
