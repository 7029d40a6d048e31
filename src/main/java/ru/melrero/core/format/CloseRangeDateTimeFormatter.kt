/*
 * Formats a closed LocalDateTime range with detail that depends on its length. Under 30 minutes
 * only the start is shown; under a day the start date is shown with both times; otherwise the full
 * date and time appear at each end. The injected formatters supply the pieces, joined by the
 * separator.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter
import java.time.Duration
import java.time.LocalDateTime

class CloseRangeDateTimeFormatter(
    private val limitDateFormatter: Formatter<LocalDateTime>,
    private val limitTimeFormatter: Formatter<LocalDateTime>,
    private val separator: String,
) : Formatter<ClosedRange<LocalDateTime>> {

    override fun format(data: ClosedRange<LocalDateTime>): String =
        buildString {
            val duration = Duration.between(data.start, data.endInclusive)
            when {
                // An end before the start gives a negative duration, which also lands here; e.g.
                // 10:00 to 10:20 shows only the start.
                duration < Duration.ofMinutes(30) -> {
                    append(limitDateFormatter.format(data.start))
                    append(", ")
                    append(limitTimeFormatter.format(data.start))
                }
                // Only times are shown for the end, so 22:00 to 02:00 the next day shows just the
                // start date.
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
