/*
 * Filters a state flow down to Completed states, passing each one on in source order and dropping
 * the rest. Each collection starts a new collection of the source.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CompletedStatesFlow(private val source: Flow<AddressSelectorState>
) : Flow<AddressSelectorState> {
    override suspend fun collect(collector: FlowCollector<AddressSelectorState>) {
        source.collect(
            object : FlowCollector<AddressSelectorState> {
                override suspend fun emit(value: AddressSelectorState) {
                    if (value is AddressSelectorState.Completed) collector.emit(value)
                }
            }
        )
    }
}
