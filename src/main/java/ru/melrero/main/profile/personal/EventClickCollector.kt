/*
 * Turns each clicked event into a view-model call that carries only that event's id.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.events.Event

internal class EventClickCollector(private val fragment: PersonalProfileFragment) : FlowCollector<Event> {
    override suspend fun emit(event: Event) {
        fragment.viewModel.onEventClick(event.eventId)
    }
}
