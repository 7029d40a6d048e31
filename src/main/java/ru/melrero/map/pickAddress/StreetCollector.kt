/*
 * Wraps a location collector so that each received state passes on only its street, null included.
 */
package ru.melrero.map.pickAddress

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.Location

class StreetCollector(
    private val collector: FlowCollector<Location?>
) : FlowCollector<PickAddressState.State> {

    override suspend fun emit(value: PickAddressState.State) {
        collector.emit(value.street)
    }
}
