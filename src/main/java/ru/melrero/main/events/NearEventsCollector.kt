/*
 * Wraps a downstream collector and forwards only values that are EventsRequest.NearEvents. Any
 * other value, null included, is dropped without being emitted.
 */
package ru.melrero.main.events

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.events.EventsRequest

// Passes on only the near-events requests.
class NearEventsCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is EventsRequest.NearEvents) {
            collector.emit(value)
        }
    }
}
