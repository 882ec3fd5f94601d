/*
 * Makes a listener that copies the ChineseCalendar of each reported date into state.value, so code
 * reading that state follows every change in the view.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.android.lunar.ChineseCalendar
import cn.eldalio.wuji.ui.android.lunar.GregorianLunarCalendarView

internal fun LunarCalendarDateListener(state: MutableState<ChineseCalendar>): GregorianLunarCalendarView.OnDateChangedListener {
    return GregorianLunarCalendarView.OnDateChangedListener { data: GregorianLunarCalendarView.CalendarData ->
        state.value = data.chineseCalendar
    }
}
