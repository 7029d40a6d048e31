/*
 * Bundles filter parameters with an event request into one immutable value.
 */
package ru.melrero.domain.events

data class EventsFilterParamsWithRequest(
    val params: EventsFilterParams,
    val request: EventsRequest,
)
