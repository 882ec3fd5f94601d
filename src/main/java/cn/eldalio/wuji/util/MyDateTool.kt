/*
 * Date helpers for a Chinese-locale calendar. They format and parse yyyy-MM-dd text, count days
 * between dates in the device's time zone, give weekday headers, and build month grids whose cells
 * carry optional lunar names and holiday flags. getMonthInfo walks one Calendar day by day from
 * the first grid cell, and DayInfo gives each cell's colours to the views.
 */
package cn.eldalio.wuji.util

import androidx.compose.ui.graphics.Color
import cn.eldalio.wuji.ui.android.lunar.ChineseCalendar
import cn.eldalio.wuji.ui.theme.deleteColor
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

// One cell of a month grid; day is "" for the days of the neighbouring months
data class DayInfo(val day: String, val date: Date, val lunarDay: String = "", val holiday: Boolean = false) {
    /**
     * Holidays are drawn in deleteColor; other days keep the inherited text colour.
     */
    fun fetchDayColor(): Color = if (holiday) deleteColor else Color.Unspecified
    fun fetchLunarColor(): Color = if (holiday) deleteColor else Color.Gray
}

object MyDateTool {
    /**
     * A new SimpleDateFormat is made on each call, since that class keeps mutable state while
     * parsing.
     */
    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA)

    fun toDateString(date: Date): String = format("yyyy-MM-dd").format(date)

    fun toDateTimeString(date: Date): String = format("yyyy-MM-dd HH:mm:ss").format(date)

    // An unparsable text gives today
    fun parseDateString(str: String): Date = runCatching { format("yyyy-MM-dd").parse(str)!! }.getOrElse { Date() }

    fun getBetweenDays(from: Date, to: Date): Int {
        val zone = ZoneId.systemDefault()
        // Both dates become local dates in the system zone first, so times of day are ignored:
        // 23:59 on one day to 00:01 the next counts as 1. The result is negative when to is before
        // from.
        return ChronoUnit.DAYS.between(from.toInstant().atZone(zone).toLocalDate(), to.toInstant().atZone(zone).toLocalDate()).toInt()
    }

    /**
     * Days from the given date to today; a past date gives a positive count.
     */
    fun betweenNow(str: String): Int = getBetweenDays(parseDateString(str), Date())

    fun getBetweenDaysByStr(from: String, to: String): Int = getBetweenDays(parseDateString(from), parseDateString(to))

    /**
     * Short Chinese weekday names, starting on Monday or on Sunday to match the grid of
     * getMonthInfo.
     */
    fun getMonthHeaderInfo(mondayFirst: Boolean): List<String> =
        if (mondayFirst) listOf("一", "二", "三", "四", "五", "六", "日") else listOf("日", "一", "二", "三", "四", "五", "六")

    /**
     * Calendar months count from 0, hence the +1: a date in March gives "3".
     */
    fun getBigMonth(date: Date): String = (Calendar.getInstance().apply { time = date }.get(Calendar.MONTH) + 1).toString()

    /**
     * Weeks of date's month, 7 cells each. holidays is keyed by "yyyy-MM-dd"; with lunar each day
     * carries its lunar day name (the month name on the first lunar day).
     */
    fun getMonthInfo(date: Date, mondayFirst: Boolean, holidays: Map<String, Any>, lunar: Boolean): List<List<DayInfo>> {
        // Starts from the first of the month and keeps its month, to tell when the walk has left
        // it.
        val cal = Calendar.getInstance().apply { time = date; set(Calendar.DAY_OF_MONTH, 1) }
        val month = cal.get(Calendar.MONTH)
        val first = if (mondayFirst) Calendar.MONDAY else Calendar.SUNDAY
        // Steps back to the first grid cell. Example: with Monday first and the 1st on a Thursday
        // (5), (5 - 2 + 7) % 7 = 3 days back to Monday. When the 1st already falls on the first
        // weekday, it moves 0 days.
        cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) - first + 7) % 7))
        val weeks = mutableListOf<List<DayInfo>>()
        // Adds whole weeks until a row ends with the month behind it. The test runs only after a
        // full row, so the last row is padded with the next month's days, giving 4 to 6 rows.
        do {
            weeks.add(List(7) {
                val day = cal.time
                // Cells outside the month get an empty day label, no lunar name and no holiday
                // flag.
                val info = if (cal.get(Calendar.MONTH) != month) DayInfo("", day) else DayInfo(
                    cal.get(Calendar.DAY_OF_MONTH).toString(), day,
                    if (lunar) ChineseCalendar(day).lunarDayName else "",
                    holidays.containsKey(toDateString(day))
                )
                // Advances after building the cell, so the while test sees the day after the row's
                // last cell.
                cal.add(Calendar.DAY_OF_MONTH, 1)
                info
            })
        } while (cal.get(Calendar.MONTH) == month)
        return weeks
    }
}
