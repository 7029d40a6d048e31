/*
 * Sealed bottom sheet state type whose single variant is the Idle singleton object.
 */
package ru.melrero.main.events.events_map

sealed class EventsMapBottomSheetState {

    data object Idle : EventsMapBottomSheetState()
}
