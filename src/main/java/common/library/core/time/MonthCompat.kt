/*
 * Maps a zero-based index to a Month, so 0 is JANUARY and 12 throws.
 */
package common.library.core.time

import java.time.Month

object MonthCompat {

    fun of(index: Int): Month = Month.of(index + 1)
}
