/*
 * Adapts a downstream location collector to accept pick-address states, forwarding each state's
 * nullable city.
 */
package ru.melrero.map.pickAddress

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.common.Location

class CityCollector(private val downstream: FlowCollector<Location?>) : FlowCollector<PickAddressState.State> {
    override suspend fun emit(value: PickAddressState.State) {
        downstream.emit(value.city)
    }
}
