/*
 * Confirms the date dialog by first clearing openDialog to close it. It then passes the Calendar
 * currently in state, formatted through MyDateTool.toDateString, to onValueChange.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

import cn.eldalio.wuji.util.MyDateTool

import java.util.Calendar

internal class DatePickerConfirmAction(
    private val onValueChange: (String) -> Unit,
    private val openDialog: MutableState<Boolean>,
    private val state: MutableState<Calendar>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
        onValueChange(MyDateTool.toDateString(state.value.time))
    }
}
