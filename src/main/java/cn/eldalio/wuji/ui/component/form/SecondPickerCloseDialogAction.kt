/*
 * Closes the second picker dialog by setting openDialog2 to false and commits no value.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

internal class SecondPickerCloseDialogAction(
    private val openDialog2: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog2.value = false
    }
}
