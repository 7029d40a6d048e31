/*
 * Projects a pick-address state flow onto its city location.
 */
package ru.melrero.map.pickAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.Location

/**
 * City flow
 */
class CityFlow(private val source: Flow<PickAddressState.State>) : Flow<Location?> {
    override suspend fun collect(
        collector: FlowCollector<Location?>
    ) {
        // Each state reaches the collector, nulls and repeats included.
        source.collect(CityCollector(collector))
    }
}
