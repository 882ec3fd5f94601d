/*
 * Creates a fresh GregorianLunarCalendarView from the given Context on every call, acting as a
 * plain view-factory function.
 */
package cn.eldalio.wuji.ui.component.form

import android.content.Context

import cn.eldalio.wuji.ui.android.lunar.GregorianLunarCalendarView

internal object DatePickerCalendarFactory : (Context) -> GregorianLunarCalendarView {
    override fun invoke(ctx: Context): GregorianLunarCalendarView = GregorianLunarCalendarView(ctx)
}
