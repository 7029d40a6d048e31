/*
 * Exposes a state flow as street locations, wrapping each collector in StreetCollector; repeated
 * values are not filtered out.
 */
package ru.melrero.map.pickAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.Location

class StreetFlow(private val flow: Flow<PickAddressState.State>) : Flow<Location?> {

    override suspend fun collect(collector: FlowCollector<Location?>) {
        flow.collect(StreetCollector(collector))
    }
}
