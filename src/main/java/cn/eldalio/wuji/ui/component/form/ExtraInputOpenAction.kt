/*
 * Returns a callback that opens the dialog by setting openDialog true.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

internal fun ExtraInputOpenAction(openDialog: MutableState<Boolean>): () -> Unit {
    return {
        openDialog.value = true
    }
}
