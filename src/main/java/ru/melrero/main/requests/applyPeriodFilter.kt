/*
 * Sets the start and end period on a Displaying state through inputFilterByPeriod, and returns any
 * other state unchanged.
 */
package ru.melrero.main.requests

import java.time.ZonedDateTime

fun RequestsFilterState.applyPeriodFilter(
    startDate: ZonedDateTime,
    endDate: ZonedDateTime
) = when (this) {
    is RequestsFilterState.Displaying -> inputFilterByPeriod(startDate, endDate)
    else -> this
}
