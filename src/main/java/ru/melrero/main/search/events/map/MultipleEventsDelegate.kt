/*
 * Receives a tapped event's id as a string when its details are requested.
 */
package ru.melrero.main.search.events.map

interface MultipleEventsDelegate {
    fun onDetailsClicked(eventId: String)
}
