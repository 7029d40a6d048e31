/*
 * Flow that keeps only GetSettlementProcessing states from upstream, so its output meets the input
 * rule of OptionSettlementProcessingFlow.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток для пропуска элементов только [AddressSelectorState.GetSettlementProcessing] из `upstream`.
 */
class SettlementProcessingFlow(private val upstream: Flow<AddressSelectorState>) : Flow<AddressSelectorState.GetSettlementProcessing> {

    override suspend fun collect(collector: FlowCollector<AddressSelectorState.GetSettlementProcessing>) {
        // Each collect call runs a new upstream collection.
        upstream.collect(SettlementProcessingCollector<Any?>(collector))
    }
}
