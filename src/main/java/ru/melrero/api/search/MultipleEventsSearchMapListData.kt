/*
 * Pairs an ordered list of map events with a flag saying whether another page follows.
 */
package ru.melrero.api.search

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.events.MapEvent

data class MultipleEventsSearchMapListData(
    val events: PersistentList<MapEvent>,
    val hasNextPage: Boolean
)
