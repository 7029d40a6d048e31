/*
 * Projects a pick-address state flow onto its nullable office string, collecting the source once
 * per collect call.
 */
package ru.melrero.map.pickAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OfficeFlow(private val source: Flow<PickAddressState.State>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(OfficeCollector(collector))
    }
}
