/*
 * Pairs an event identifier with the shape to draw for it and a size flag.
 */
package ru.melrero.domain.events

import ru.melrero.domain.GeometryShape

data class EventMapLocation(val identity: EventId, val geometry: GeometryShape, val isLarge: Boolean)
