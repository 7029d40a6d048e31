/*
 * Passes every upstream state, including null, through unchanged, but only while the fragment's
 * request is a Settlement.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressSelectorSettlementFlow(
    private val upstream: Flow<AddressSelectorState?>,
    private val fragment: AddressSelectorFragment
) : Flow<AddressSelectorState?> {

    override suspend fun collect(collector: FlowCollector<AddressSelectorState?>) {
        upstream
            .collect { state ->
                if (
                    fragment.request is AddressSelectorRequest.Settlement
                ) {
                    collector.emit(state)
                }
            }
    }
}
