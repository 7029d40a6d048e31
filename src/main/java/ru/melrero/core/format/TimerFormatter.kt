/*
 * Shows a count of seconds as clock time after midnight; LocalTime wraps, so 90000 seconds shows
 * as 01:00.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter
import java.time.LocalTime

class TimerFormatter(private val timeFormatter: Formatter<in LocalTime>) : Formatter<Long> {

    override fun format(data: Long): String {
        val time = LocalTime.MIDNIGHT.plusSeconds(data)
        return timeFormatter.format(time)
    }

}
