/*
 * Watches the view model's events request state and hands each near-events request to
 * LocationPermissionsCollector; invoke stays suspended for as long as that collection runs.
 */
package ru.melrero.main.events

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import ru.melrero.domain.events.EventsRequest

internal class EventsRequestsObserver(private val fragment: EventsFragment) {
    /**
     * NearEventsFlow already drops every other value, so filterIsInstance lets the same items
     * through and only gives them the NearEvents type.
     */
    suspend operator fun invoke() {
        // delayNearEvents runs on each near-events request before LocationPermissionsCollector
        // receives it.
        NearEventsFlow(fragment.viewModel.eventsRequestState)
            .filterIsInstance<EventsRequest.NearEvents>()
            .onEach(::delayNearEvents)
            .collect(LocationPermissionsCollector(fragment))
    }
}
