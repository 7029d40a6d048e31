/*
 * Immutable filter query: request type plus optional period and status filters.
 */
package ru.melrero.main.requests

import java.time.ZonedDateTime

data class RequestsFilterRequest(
    val requestType: RequestType,
    val filterByPeriod: Pair<ZonedDateTime, ZonedDateTime>?,
    val filterByStatus: Set<Int>?
)
