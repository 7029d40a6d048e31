/*
 * Exposes only the GetSettlementProcessing states of an EventsMapState flow; each collect starts a
 * fresh upstream collection filtered through GetSettlementProcessingCollector.
 */
package ru.melrero.main.events.events_map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetSettlementProcessingFlow(
    private val upstream: Flow<EventsMapState>
) : Flow<EventsMapState.GetSettlementProcessing> {
    override suspend fun collect(
        collector: FlowCollector<EventsMapState.GetSettlementProcessing>
    ) {
        upstream.collect(GetSettlementProcessingCollector(collector))
    }
}
