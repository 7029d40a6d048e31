/*
 * Immutable pairing of the active search filter with whether the calendar is open.
 */
package ru.melrero.main.search.events.map

import ru.melrero.main.search.events.filter.EventsSearchFilter

data class EventsSearchMapParams(
    val filter: EventsSearchFilter,
    val isCalendarOpened: Boolean,
)
