/*
 * Callback for a row's details request, which receives the event id as text.
 */
package ru.melrero.main.events.events_map.multipleEvents

interface MultipleEventsDelegate {
    fun onDetailsClicked(eventId: String)
}
