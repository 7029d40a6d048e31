/*
 * Turns a flow of nullable EventsRequest values into a non-null flow by collecting the upstream
 * through NotNullEventsRequestCollector, which skips nulls.
 */
package ru.melrero.main.events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.events.EventsRequest

class NotNullEventsRequestFlow(
    private val upstream: Flow<EventsRequest?>
) : Flow<EventsRequest> {

    override suspend fun collect(collector: FlowCollector<EventsRequest>) {

        upstream.collect(
            NotNullEventsRequestCollector(
                collector = collector
            )
        )
    }
}
