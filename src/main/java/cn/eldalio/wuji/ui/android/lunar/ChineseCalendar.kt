package cn.eldalio.wuji.ui.android.lunar

import java.util.Date
import java.util.GregorianCalendar
import android.icu.util.ChineseCalendar as IcuCalendar

/**
 * A Gregorian calendar that also tells its day in the Chinese lunar calendar (through Android's
 * ICU). Lunar months are 1-based; a leap month repeats the number of the month before it.
 */
class ChineseCalendar(date: Date = Date()) : GregorianCalendar() {
    init {
        timeInMillis = date.time
    }

    private fun icu() = IcuCalendar().also { it.timeInMillis = timeInMillis }

    val lunarYear: Int get() = icu().get(IcuCalendar.EXTENDED_YEAR) - YEAR_OFFSET
    val lunarMonth: Int get() = icu().get(IcuCalendar.MONTH) + 1
    val isLeapMonth: Boolean get() = icu().get(IcuCalendar.IS_LEAP_MONTH) == 1
    val lunarDay: Int get() = icu().get(IcuCalendar.DAY_OF_MONTH)

    // Day name, or the month name on the first day of a lunar month
    val lunarDayName: String
        get() = icu().let {
            val day = it.get(IcuCalendar.DAY_OF_MONTH)
            if (day == 1) monthName(it.get(IcuCalendar.MONTH) + 1, it.get(IcuCalendar.IS_LEAP_MONTH) == 1) else dayName(day)
        }

    val simpleGregorianDateString: String
        get() = String.format("%04d-%02d-%02d", get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH))

    companion object {
        private const val YEAR_OFFSET = 2637

        private fun icuOf(year: Int, month: Int, leap: Boolean, day: Int) = IcuCalendar().apply {
            clear()
            set(IcuCalendar.EXTENDED_YEAR, year + YEAR_OFFSET)
            set(IcuCalendar.MONTH, month - 1)
            set(IcuCalendar.IS_LEAP_MONTH, if (leap) 1 else 0)
            set(IcuCalendar.DAY_OF_MONTH, day)
        }

        fun of(year: Int, month: Int, leap: Boolean, day: Int) = ChineseCalendar(icuOf(year, month, leap, day).time)

        // (month, leap) of every month of a lunar year, in order
        fun months(year: Int): List<Pair<Int, Boolean>> {
            val c = icuOf(year, 1, false, 1)
            val list = mutableListOf<Pair<Int, Boolean>>()
            while (c.get(IcuCalendar.EXTENDED_YEAR) == year + YEAR_OFFSET) {
                list.add(c.get(IcuCalendar.MONTH) + 1 to (c.get(IcuCalendar.IS_LEAP_MONTH) == 1))
                c.add(IcuCalendar.MONTH, 1)
            }
            return list
        }

        fun daysOf(year: Int, month: Int, leap: Boolean): Int =
            icuOf(year, month, leap, 1).getActualMaximum(IcuCalendar.DAY_OF_MONTH)

        fun monthName(month: Int, leap: Boolean) = (if (leap) "闰" else "") + "正二三四五六七八九十冬腊"[month - 1] + "月"

        fun dayName(day: Int) = when (day) {
            10 -> "初十"
            20 -> "二十"
            30 -> "三十"
            else -> "${"初十廿"[day / 10]}${"十一二三四五六七八九"[day % 10]}"
        }
    }
}
