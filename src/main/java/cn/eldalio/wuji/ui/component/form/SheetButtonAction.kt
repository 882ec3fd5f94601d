/*
 * Handles one sheet button: closes the dialog first, then passes the button's option value to
 * onAction.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.util.SelectDO

internal class SheetButtonAction(
    private val onAction: (String) -> Unit,
    private val option: SelectDO,
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        onAction(option.value)
    }
}
