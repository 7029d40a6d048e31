/*
 * Turns each clicked event into a view model call that carries only that event's id.
 */
package ru.melrero.main.profile.user

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.events.Event

class EventClickCollector(private val fragment: UserProfileFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        fragment.viewModel.onEventClick(value.eventId)
    }
}
