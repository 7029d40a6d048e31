/*
 * Clamps date-times to the present. A past value becomes now, and a range that starts in the past
 * starts at now instead, keeping its end.
 */
package common.library.core.time

import java.time.LocalDateTime
import kotlin.ranges.ClosedRange

fun LocalDateTime.orToday() : LocalDateTime {
    val today = LocalDateTime.now()
    return if (isBefore(today)) today else this
}

fun ClosedRange<LocalDateTime>.limitByToday() =
    if (start.isBefore(LocalDateTime.now())) start.orToday()..endInclusive else this
