/*
 * Holds one event id as a plain String, not an EventId.
 */
package ru.melrero.api.search

data class MapEventQuery(
    val eventId: String
)
