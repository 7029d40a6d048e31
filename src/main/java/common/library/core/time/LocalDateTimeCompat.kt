/*
 * Builds a LocalDateTime from a zero-based month, so month 0 means January.
 */
package common.library.core.time

import java.time.LocalDateTime

object LocalDateTimeCompat {

    fun of(year: Int, month: Int, dayOfMonth: Int, hour: Int, minute: Int): LocalDateTime =
        LocalDateTime.of(year, month + 1, dayOfMonth, hour, minute)
}
