/*
 * Holds an EventsSearchFilter together with the wereAnyFiltersApplied boolean as one value.
 */
package ru.melrero.main.search.events.filter

data class EventsSearchFilterResult(

    val filter: EventsSearchFilter,

    val wereAnyFiltersApplied: Boolean,
)
