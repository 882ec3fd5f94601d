/*
 * Returns the confirm callback for the lunar date dialog: it closes the dialog, logs the picked
 * date two ways, and passes the caller the string MyDateTool builds from state.value.time.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.android.lunar.ChineseCalendar
import cn.eldalio.wuji.util.MyDateTool
import cn.eldalio.wuji.util.mlog

internal fun LunarDateConfirmAction(
    onValueChange: (String) -> Unit,
    openDialog: MutableState<Boolean>,
    state: MutableState<ChineseCalendar>,
): () -> Unit {
    return {
        openDialog.value = false
        mlog(MyDateTool.toDateString(state.value.time))
        mlog(state.value.simpleGregorianDateString)
        onValueChange(MyDateTool.toDateString(state.value.time))
    }
}
