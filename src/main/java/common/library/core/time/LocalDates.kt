/*
 * Builds dates from Year, Month or integer parts, defaulting to the first day of the month. It
 * also reports the first day of the week for the default locale.
 */
package common.library.core.time

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.temporal.WeekFields
import java.util.Locale

object LocalDates {

    const val firstDayOfMonth = 1
    /**
     * Recomputed on each read, so it follows changes to the default locale.
     */
    val firstDayOfWeek: DayOfWeek
        get() = WeekFields.of(Locale.getDefault()).firstDayOfWeek

    fun of(year: Year, month: Month, dayOfMonth: Int): LocalDate = LocalDate.of(
        year.value,
        month,
        dayOfMonth
    )

    fun firstDayOf(year: Year, month: Month): LocalDate = of(year, month, firstDayOfMonth)

    fun firstDayOf(year: Int, month: Month): LocalDate = LocalDate.of(year, month, firstDayOfMonth)

    /**
     * Here the month is one-based, unlike in LocalDateCompat, so 1 gives January.
     */
    fun firstDayOf(year: Int, month: Int): LocalDate = LocalDate.of(year, month, firstDayOfMonth)
}
