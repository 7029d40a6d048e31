package ru.melrero.main.requests

/**
 * Used as a state transform, so it always returns a state.
 */
class EventDetailedFragment_onViewCreated__inlined_sendWhen_1 {
    // Refreshes the state only while the event is displayed; any other state is kept
    operator fun invoke(it: EventDetailedState): EventDetailedState {
        return (it as? EventDetailedState.DisplayingEventDetailed)?.refresh() ?: it
    }
}
