/*
 * Filters an upstream state flow down to Idle states, re-emitting each one unchanged; null and
 * every other state are dropped.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AddressSelectorIdleFlow(
    private val upstream: Flow<AddressSelectorState?>
) : Flow<AddressSelectorState?> {

    override suspend fun collect(collector: FlowCollector<AddressSelectorState?>) {
        upstream
            .collect { state ->
                if (state is AddressSelectorState.Idle) {
                    collector.emit(state)
                }
            }
    }
}
