// Stand-in for material-calendarview 2.x (months 1-12), which no registry serves (Maven Central has only 1.4.3, with
// 0-based months and the old support library); written from the app's callers.
package com.prolificinteractive.materialcalendarview

import java.time.LocalDate

/** A day of the calendar; month runs 1-12. */
class CalendarDay private constructor(private val date: LocalDate) : Comparable<CalendarDay> {
    val year get() = date.year
    val month get() = date.monthValue
    val day get() = date.dayOfMonth

    internal val localDate get() = date

    fun isBefore(other: CalendarDay) = date.isBefore(other.date)

    /** Whether this day lies within [minDate, maxDate]; a null bound leaves that side open. */
    fun isInRange(minDate: CalendarDay?, maxDate: CalendarDay?) =
        (minDate == null || !date.isBefore(minDate.date)) && (maxDate == null || !date.isAfter(maxDate.date))

    override fun compareTo(other: CalendarDay) = date.compareTo(other.date)

    override fun equals(other: Any?) = other is CalendarDay && other.date == date

    override fun hashCode() = date.hashCode()

    override fun toString() = "CalendarDay{$date}"

    companion object {
        fun from(year: Int, month: Int, day: Int) = CalendarDay(LocalDate.of(year, month, day))

        fun today() = CalendarDay(LocalDate.now())

        internal fun from(date: LocalDate) = CalendarDay(date)
    }
}
