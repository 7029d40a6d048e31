/*
 * Projects a pick-address state flow onto its house location.
 */
package ru.melrero.map.pickAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.Location

/**
 * House flow
 */
class HouseFlow(private val source: Flow<PickAddressState.State>) : Flow<Location?> {
    override suspend fun collect(
        collector: FlowCollector<Location?>
    ) {
        // Collects source anew per call, forwarding every state's house, nulls and repeats
        // included.
        source.collect(HouseCollector(collector))
    }
}
