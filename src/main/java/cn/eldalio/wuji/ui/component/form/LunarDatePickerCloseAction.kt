/*
 * Returns a callback that hides the lunar date picker dialog.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

internal fun LunarDatePickerCloseAction(openDialog: MutableState<Boolean>): () -> Unit {
    return {
        openDialog.value = false
    }
}
