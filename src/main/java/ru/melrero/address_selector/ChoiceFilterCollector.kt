package ru.melrero.address_selector

import kotlinx.coroutines.flow.FlowCollector

// Passes only Choice states on to the downstream collector.
internal class ChoiceFilterCollector<T>(
    private val downstream: FlowCollector<AddressSelectorState.Choice>,
) : FlowCollector<AddressSelectorState> {

    override suspend fun emit(value: AddressSelectorState) {
        // Non-Choice states are dropped silently, and Choice states reach downstream in their
        // original order.
        if (value is AddressSelectorState.Choice) {
            downstream.emit(value)
        }
    }
}
