/*
 * Immutable pair of a map mode and event ID; two requests are equal when both fields match.
 */
package ru.melrero.main.events.events_map

data class EventsMapBottomSheetRequest(
    val mode: EventsMapFragment.Mode,
    val eventId: String,
)
