/*
 * Extensions that clamp a date-time or range start to the present so nothing begins in the past,
 * and reset a date-time to the start of its year.
 */
package common.library.core.time

import java.time.ZonedDateTime

fun ZonedDateTime.orToday(): ZonedDateTime {
    val today = ZonedDateTime.now()
    return if (isBefore(today)) today else this
}

/**
 * Only the start is clamped, so if the end is also in the past the resulting range is empty.
 */
fun ClosedRange<ZonedDateTime>.limitByToday(): ClosedRange<ZonedDateTime> =
        if (start.isBefore(ZonedDateTime.now()))
            start.orToday()..endInclusive
        else this

fun ZonedDateTime.toFirstDayOfYear() =
        withDayOfYear(1)
                .withHour(0)
                .withMinute(0)
                .withSecond(0)
                .withNano(0)
