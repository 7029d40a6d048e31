/*
 * Bundles an EventsSearchFilter with a resultKey string as one immutable value.
 */
package ru.melrero.main.search.events.filter

data class EventsSearchFilterRequest(

    val resultKey: String,

    val filter: EventsSearchFilter,
)
