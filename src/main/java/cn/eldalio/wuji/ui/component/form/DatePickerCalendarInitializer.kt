/*
 * Sets up a calendar view once it exists by seeding it with the Calendar held in the shared state
 * and then applying the theme and divider colors. It then registers a listener that writes each
 * date change back into that same state.
 */
package cn.eldalio.wuji.ui.component.form

import androidx.compose.runtime.MutableState

import cn.eldalio.wuji.ui.android.lunar.GregorianLunarCalendarView

import java.util.Calendar

internal class DatePickerCalendarInitializer(
    private val themeColor: Int,
    private val dividerColor: Int,
    private val state: MutableState<Calendar>
) : (GregorianLunarCalendarView) -> Unit {
    override fun invoke(it: GregorianLunarCalendarView) {
        // Seeding from state.value means the view opens on whatever date the state currently
        // holds.
        it.init(state.value, true)
        it.setThemeColor(themeColor)
        it.setDividerColor(dividerColor)
        it.setOnDateChangedListener(DatePickerDateChangedListener(state))
    }
}
