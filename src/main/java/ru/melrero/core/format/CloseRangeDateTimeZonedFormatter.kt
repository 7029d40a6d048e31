/*
 * Formats a ZonedDateTime range in three tiers by length: under 30 minutes the start alone, under
 * a day the start date with the start and end times, otherwise the date and time at both ends.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter
import java.time.Duration
import java.time.ZonedDateTime

class CloseRangeDateTimeZonedFormatter(
    private val limitDateFormatter: Formatter<ZonedDateTime>,
    private val limitTimeFormatter: Formatter<ZonedDateTime>,
    private val separator: String,
) : Formatter<ClosedRange<ZonedDateTime>> {

    override fun format(data: ClosedRange<ZonedDateTime>): String =
        buildString {
            // Duration.between on zoned values measures elapsed time on the instant timeline, so a
            // daylight-saving shift, or different zones at the two ends, can change which tier is
            // chosen.
            val duration = Duration.between(data.start, data.endInclusive)
            when {
                duration < Duration.ofMinutes(30) -> {
                    append(limitDateFormatter.format(data.start))
                    append(", ")
                    append(limitTimeFormatter.format(data.start))
                }
                // E.g. 09:00 to 17:00 gives the start date, a comma, 09:00, the separator and
                // 17:00.
                duration < Duration.ofDays(1) -> {
                    append(limitDateFormatter.format(data.start))
                    append(", ")
                    append(limitTimeFormatter.format(data.start))
                    append(separator)
                    append(limitTimeFormatter.format(data.endInclusive))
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
