/*
 * Three NumberPickers for year, month and day share one ChineseCalendar. refresh writes that
 * calendar onto the wheels as labels. Any wheel change runs onPicked, which rebuilds the date from
 * the wheels, redraws them and notifies the listener. The wheels are filled only by init and after
 * a pick, and gregorian decides whether they list Gregorian or lunar months and days.
 */
package cn.eldalio.wuji.ui.android.lunar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * Year, month and day wheels for a date from 1901 to 2100, shown in the Gregorian or in the lunar
 * calendar. Every turn of a wheel reports the new date.
 */
class GregorianLunarCalendarView(context: Context) : LinearLayout(context) {
    fun interface OnDateChangedListener {
        fun onDateChanged(data: CalendarData)
    }

    class CalendarData(private val calendar: ChineseCalendar) {
        fun getCalendar(): Calendar = calendar
        val chineseCalendar: ChineseCalendar get() = calendar
    }

    /**
     * Three wheels of equal width; blocking descendant focus keeps each picker's text field from
     * taking typed input.
     */
    private val pickers = List(3) {
        NumberPicker(context).also { p ->
            p.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            p.setOnValueChangedListener { _, _, _ -> onPicked() }
            addView(p, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
    private var gregorian = true
    private var calendar = ChineseCalendar()
    private var listener: OnDateChangedListener? = null

    init {
        gravity = Gravity.CENTER
    }

    fun init(calendar: Calendar, isGregorian: Boolean) {
        gregorian = isGregorian
        this.calendar = ChineseCalendar(calendar.time)
        refresh()
    }

    fun setThemeColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) pickers.forEach { it.textColor = color }
    }

    fun setDividerColor(color: Int) {
        dividerDrawable = GradientDrawable().apply { setColor(color); setSize(1, 1) }
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun setOnDateChangedListener(listener: OnDateChangedListener) {
        this.listener = listener
    }

    /**
     * displayedValues is cleared before the range changes, so a longer range is never checked
     * against the previous, shorter label array.
     */
    private fun set(picker: NumberPicker, labels: List<String>, index: Int) {
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = labels.size - 1
        picker.displayedValues = labels.toTypedArray()
        picker.value = index
    }

    // Shows calendar on the wheels
    private fun refresh() {
        val c = calendar
        if (gregorian) {
            set(pickers[0], YEARS.map { "${it}年" }, c.get(Calendar.YEAR) - YEARS.first)
            set(pickers[1], (1..12).map { "${it}月" }, c.get(Calendar.MONTH))
            set(pickers[2], (1..c.getActualMaximum(Calendar.DAY_OF_MONTH)).map { "${it}日" }, c.get(Calendar.DAY_OF_MONTH) - 1)
        } else {
            // The lunar month wheel lists the year's months in order, including any leap month, so
            // a leap year has 13 entries; the current month is found by its (month, leap) pair.
            val months = ChineseCalendar.months(c.lunarYear)
            set(pickers[0], YEARS.map { "${it}年" }, c.lunarYear - YEARS.first)
            set(pickers[1], months.map { ChineseCalendar.monthName(it.first, it.second) }, months.indexOf(c.lunarMonth to c.isLeapMonth))
            set(pickers[2], (1..ChineseCalendar.daysOf(c.lunarYear, c.lunarMonth, c.isLeapMonth)).map { ChineseCalendar.dayName(it) }, c.lunarDay - 1)
        }
    }

    // Builds the date from the wheels; a day past the month's end falls back to its last day
    private fun onPicked() {
        // Turns the wheel index back into a year: index 123 gives 1901 + 123 = 2024.
        val year = YEARS.first + pickers[0].value
        calendar = if (gregorian) {
            val c = ChineseCalendar().apply { clear(); set(year, pickers[1].value, 1) }
            // Clamps a day past the new month's end: the 31st with February 2023 picked gives
            // min(31, 28) = 28.
            c.set(Calendar.DAY_OF_MONTH, minOf(pickers[2].value + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)))
            c
        } else {
            val months = ChineseCalendar.months(year)
            // Clamps a month index past the end of a shorter year: the 13th entry of a leap year
            // becomes the 12th when a 12-month year is picked.
            val (month, leap) = months[minOf(pickers[1].value, months.size - 1)]
            ChineseCalendar.of(year, month, leap, minOf(pickers[2].value + 1, ChineseCalendar.daysOf(year, month, leap)))
        }
        // Redraws the wheels, because the month and day lists may change length with the new date.
        refresh()
        listener?.onDateChanged(CalendarData(calendar))
    }

    private companion object {
        val YEARS = 1901..2100
    }
}
