/*
 * Adapts a downstream string collector to pick-address states, forwarding each state's nullable
 * office text.
 */
package ru.melrero.map.pickAddress

import kotlinx.coroutines.flow.FlowCollector

class OfficeCollector(private val downstream: FlowCollector<String?>) : FlowCollector<PickAddressState.State> {
    override suspend fun emit(value: PickAddressState.State) {
        downstream.emit(value.office)
    }
}
