package ru.melrero.main.events

import kotlinx.coroutines.flow.onEach

internal class EventsRequestsObserver(private val fragment: EventsFragment) {
    suspend operator fun invoke() {
        // NearEventsHandler runs on each near-events request before EventsRequestCollector
        // receives it.
        NearEventsFlow(fragment.viewModel.eventsRequestState)
            .onEach(NearEventsHandler())
            .collect(EventsRequestCollector(fragment))
    }
}
