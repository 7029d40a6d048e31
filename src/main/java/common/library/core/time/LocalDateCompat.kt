/*
 * Builds a LocalDate from a zero-based month, so 0 is January and 11 is December.
 */
package common.library.core.time

import java.time.LocalDate

object LocalDateCompat {

    fun of(year: Int, month: Int, dayOfMonth: Int): LocalDate =
        LocalDate.of(year, month + 1, dayOfMonth)
}
