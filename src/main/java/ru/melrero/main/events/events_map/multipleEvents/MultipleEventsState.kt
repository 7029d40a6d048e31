/*
 * Idle moves to an empty Processing through init, and Processing then collects events.
 */
package ru.melrero.main.events.events_map.multipleEvents

import ru.melrero.domain.events.MapEvent

sealed class MultipleEventsState {

    data object Idle : MultipleEventsState() {

        fun init() = Processing(listOf())
    }

    data class Processing(
        val mapEvents: List<MapEvent>,
    ) : MultipleEventsState() {

        fun addMapEvent(mapEvent: MapEvent): Processing {
            val mutableList = mapEvents.toMutableList()
            mutableList.add(mapEvent)
            // toSet drops a repeat of an equal event and keeps first-seen order, so adding A to
            // [A, B] leaves [A, B].
            return copy(mapEvents = mutableList.toSet().toList())
        }

    }
}
