/*
 * Narrows values of any type to EventsMapState.GetSettlementProcessing, forwarding matches
 * downstream and silently dropping everything else, nulls included.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.FlowCollector

class GetSettlementProcessingCollector<T>(
    private val downstream: FlowCollector<EventsMapState.GetSettlementProcessing>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EventsMapState.GetSettlementProcessing) downstream.emit(value)
    }
}
