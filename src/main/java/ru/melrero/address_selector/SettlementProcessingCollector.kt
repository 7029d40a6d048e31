/*
 * Collector that passes only GetSettlementProcessing states downstream, narrowed to that type, and
 * drops all other AddressSelectorState values.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.FlowCollector

/**
 * Диспетчер для перехвата [AddressSelectorState.GetSettlementProcessing] элементов.
 */
class SettlementProcessingCollector<T>(private val downstream: FlowCollector<AddressSelectorState.GetSettlementProcessing>) :
    FlowCollector<AddressSelectorState> {

    override suspend fun emit(value: AddressSelectorState) {
        // A smart cast gives value the subtype inside this branch.
        if (value is AddressSelectorState.GetSettlementProcessing)
            downstream.emit(value)
    }
}
