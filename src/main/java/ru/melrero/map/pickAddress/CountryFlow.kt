/*
 * Projects a pick-address state flow onto its country location.
 */
package ru.melrero.map.pickAddress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.Location

/**
 * Country flow
 */
class CountryFlow(private val source: Flow<PickAddressState.State>) : Flow<Location?> {
    override suspend fun collect(
        collector: FlowCollector<Location?>
    ) {
        // Every upstream state emits downstream, with nulls and repeated countries passed through.
        source.collect(CountryCollector(collector))
    }
}
