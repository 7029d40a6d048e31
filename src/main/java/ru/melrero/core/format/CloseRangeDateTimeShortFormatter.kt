/*
 * Formats a LocalDateTime range with the same first two tiers as CloseRangeDateTimeFormatter, then
 * adds two tiers that drop the times. A range within one calendar month shows the start's day
 * number, and a range under a year shows both dates. Only ranges of a year or longer keep the full
 * date and time at both ends.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class CloseRangeDateTimeShortFormatter(
    private val limitDateFormatter: Formatter<LocalDateTime>,
    private val limitTimeFormatter: Formatter<LocalDateTime>,
    private val separator: String,
) : Formatter<ClosedRange<LocalDateTime>> {

    override fun format(data: ClosedRange<LocalDateTime>): String =
        buildString {
            val duration = Duration.between(data.start, data.endInclusive)
            when {
                // A negative duration, with the end before the start, also matches here and shows
                // only the start.
                duration < Duration.ofMinutes(30) -> {
                    append(limitDateFormatter.format(data.start))
                    append(", ")
                    append(limitTimeFormatter.format(data.start))
                }
                // Only the time is given for the end, so a range that crosses midnight shows the
                // start date alone.
                duration < Duration.ofDays(1) -> {
                    append(limitDateFormatter.format(data.start))
                    append(", ")
                    append(limitTimeFormatter.format(data.start))
                    append(separator)
                    append(limitTimeFormatter.format(data.endInclusive))
                }
                // MONTHS.between counts whole months, so the calendar month is compared as well
                // and ranges that cross into the next month fall through. Only the start's day
                // number is shown, e.g. 3 then the separator then the formatted end date.
                ChronoUnit.MONTHS.between(data.start, data.endInclusive) < 1 &&
                    data.start.month == data.endInclusive.month -> {
                    append(data.start.dayOfMonth)
                    append(separator)
                    append(limitDateFormatter.format(data.endInclusive))
                }
                // Reached by ranges over a day that cross a month boundary, e.g. 30 January to 2
                // February gives two formatted dates and no times.
                ChronoUnit.YEARS.between(data.start, data.endInclusive) < 1 -> {
                    append(limitDateFormatter.format(data.start))
                    append(separator)
                    append(limitDateFormatter.format(data.endInclusive))
                }
                else -> {
                    append(limitDateFormatter.format(data.start))
                    append(' ')
                    append(limitTimeFormatter.format(data.start))
                    append(separator)
                    append(limitDateFormatter.format(data.endInclusive))
                    append(' ')
                    append(limitTimeFormatter.format(data.endInclusive))
                }
            }
        }

}
