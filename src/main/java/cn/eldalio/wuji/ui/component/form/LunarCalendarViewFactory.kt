/*
 * Returns a factory that creates the Gregorian/lunar calendar view for a context, starts it at the
 * date held in state, and applies the theme and divider colors. The factory reads state only when
 * it builds the view; after that, data flows the other way, because the attached listener writes
 * each picked date back into the same state.
 */
package cn.eldalio.wuji.ui.component.form

import android.content.Context
import androidx.compose.runtime.MutableState
import cn.eldalio.wuji.ui.android.lunar.ChineseCalendar
import cn.eldalio.wuji.ui.android.lunar.GregorianLunarCalendarView

internal fun LunarCalendarViewFactory(
    themeColor: Int,
    dividerColor: Int,
    state: MutableState<ChineseCalendar>
): (Context) -> GregorianLunarCalendarView {
    return { context ->
        // 显示新历农历日历控件
        val gregorianLunarCalendarView = GregorianLunarCalendarView(context)
        // initial calendar
        gregorianLunarCalendarView.init(state.value, false)
        // set theme color (int value)
        gregorianLunarCalendarView.setThemeColor(themeColor)
        // set divider color (int value)
        gregorianLunarCalendarView.setDividerColor(dividerColor)
        gregorianLunarCalendarView.setOnDateChangedListener(
            LunarCalendarDateListener(state)
        )
        gregorianLunarCalendarView
    }
}
