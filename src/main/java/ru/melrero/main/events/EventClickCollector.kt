/*
 * Passes each emitted event's id to the view model's onEventClick, one emission at a time.
 */
package ru.melrero.main.events

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.events.Event

internal class EventClickCollector(private val fragment: EventsFragment) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        fragment.viewModel.onEventClick(value.eventId)
    }
}
