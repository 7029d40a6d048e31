/*
 * Wraps one MapEvent in a data class for value equality.
 */
package ru.melrero.api.search

import ru.melrero.domain.events.MapEvent

data class MapEventData(
    val event: MapEvent
)
