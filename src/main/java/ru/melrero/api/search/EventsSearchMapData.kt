/*
 * Immutable list of event map locations returned by a map search.
 */
package ru.melrero.api.search

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.events.EventMapLocation

data class EventsSearchMapData(
    val eventsMapLocations: PersistentList<EventMapLocation>
)
