/*
 * Holds a page of events plus a flag saying whether more follow.
 */
package ru.melrero.domain.events

data class EventsListData(
    val events: List<Event>,
    val hasNextPage: Boolean
)
