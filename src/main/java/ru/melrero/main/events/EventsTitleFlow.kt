/*
 * Wraps an EventsRequest flow as a cold Flow<String> of titles. Each collect call collects the
 * upstream again through a fresh EventsTitleCollector bound to the same fragment.
 */
package ru.melrero.main.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.events.EventsRequest

class EventsTitleFlow(
    private val upstream: Flow<EventsRequest>,
    private val fragment: EventsFragment
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {

        upstream.collect(
            EventsTitleCollector(
                collector = collector,
                fragment = fragment
            )
        )
    }
}
