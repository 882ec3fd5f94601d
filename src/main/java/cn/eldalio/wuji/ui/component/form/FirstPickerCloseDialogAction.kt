/*
 * Closes the first picker dialog by setting openDialog1 to false and commits no value.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

internal class FirstPickerCloseDialogAction(
    private val openDialog1: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog1.value = false
    }
}
