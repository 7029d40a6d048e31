/*
 * Formats a zoned moment as today or yesterday with the time, or otherwise as the full date with
 * the time, using the two injected formatters for the parts.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter
import java.time.ZonedDateTime

class DateAndTimeFormatter(
    dateFormatter: Formatter<in ZonedDateTime>,
    timeFormatter: Formatter<in ZonedDateTime>
) : Formatter<ZonedDateTime> {

    private val dateFormatter: Formatter<in ZonedDateTime> = dateFormatter
    private val timeFormatter: Formatter<in ZonedDateTime> = timeFormatter

    override fun format(data: ZonedDateTime): String {
        // Now is taken in data's zone so both local dates are compared on the same calendar.
        val currentDate = ZonedDateTime.now(data.zone)

        return when {
            data.toLocalDate() == currentDate.toLocalDate() ->
                "Сегодня в ${timeFormatter.format(data)}"

            data.toLocalDate() == currentDate.minusDays(1).toLocalDate() ->
                "Вчера в ${timeFormatter.format(data)}"

            else ->
                "${dateFormatter.format(data)} в ${timeFormatter.format(data)}"
        }
    }
}
