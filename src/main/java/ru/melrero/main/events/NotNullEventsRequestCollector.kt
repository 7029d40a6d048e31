/*
 * Forwards each non-null EventsRequest to the wrapped collector and silently drops null values.
 */
package ru.melrero.main.events

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.events.EventsRequest

class NotNullEventsRequestCollector(
    private val collector: FlowCollector<EventsRequest>
) : FlowCollector<EventsRequest?> {

    override suspend fun emit(value: EventsRequest?) {
        value?.run { collector.emit(value) }
    }
}
