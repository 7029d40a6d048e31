/*
 * Converts LocalDate values to Year and to epoch milliseconds, and moves them to the start of the
 * year, to week edges or to the month end. It also clamps dates to today and walks from one date
 * to another day by day, lazily. Week edges follow the default locale.
 */
package common.library.core.time

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Year
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.ranges.ClosedRange

val LocalDate.yearEntity: Year
    get() = Year.of(year)

fun LocalDate.toFirstDayOfYear(): LocalDate = withDayOfYear(LocalDates.firstDayOfMonth)

/**
 * Counts from midnight at the start of the day in the given zone.
 */
fun LocalDate.toEpochMilli(zone: ZoneId): Long = atStartOfDay(zone).toInstant().toEpochMilli()

fun LocalDate.orToday() : LocalDate {
    val today = LocalDate.now()
    return if (isBefore(today)) today else this
}

fun ClosedRange<LocalDate>.limitByToday() =
    if (start.isBefore(LocalDate.now())) start.orToday()..endInclusive else this

/**
 * Uses the system default zone, so the same value can give different milliseconds in other zones.
 */
fun LocalDateTime.toEpochMilli() =
    atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Day-of-week 1 is the locale's first day: a Wednesday moves back to Sunday under Locale.US.
 */
fun LocalDate.withFirstDayOfWeek(): LocalDate =
    with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L)

fun LocalDate.withLastDayOfWeek(): LocalDate =
    with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7L)

fun LocalDate.withLastDayOfMonth(): LocalDate =
    with(TemporalAdjusters.lastDayOfMonth())

/**
 * Each iterator starts anew at this date and stops after yielding the date equal to endInclusive.
 * From March 30 to April 1 it yields March 30, March 31 and April 1.
 */
fun LocalDate.byDayTo(endInclusive: LocalDate): Sequence<LocalDate> {
    val range = this..endInclusive
    return Sequence {
        object : Iterator<LocalDate> {
            override fun hasNext(): Boolean = _next != null

            override fun next(): LocalDate {
                val ndt = _next ?: throw NoSuchElementException()
                _next = if (ndt == range.endInclusive) null else ndt.plusDays(1)
                return ndt
            }

            private var _next: LocalDate? = range.start
        }
    }
}
