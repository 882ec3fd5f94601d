/*
 * Mirrors each date change from the calendar view into the shared Calendar state, so the confirm
 * action later formats the latest pick.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

import cn.eldalio.wuji.ui.android.lunar.GregorianLunarCalendarView

import java.util.Calendar

internal class DatePickerDateChangedListener(
    private val state: MutableState<Calendar>
) : GregorianLunarCalendarView.OnDateChangedListener {
    override fun onDateChanged(data: GregorianLunarCalendarView.CalendarData) {
        state.value = data.getCalendar()
    }
}
