/*
 * Maps each EventsRequest to the fragment's localized string for its title resource id and
 * forwards that string to the wrapped collector.
 */
package ru.melrero.main.events

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.events.EventsRequest

class EventsTitleCollector(
    private val collector: FlowCollector<String>,
    private val fragment: EventsFragment
) : FlowCollector<EventsRequest> {

    override suspend fun emit(value: EventsRequest) {
        collector.emit(fragment.getString(value.title))
    }
}
