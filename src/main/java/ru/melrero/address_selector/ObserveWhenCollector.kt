/*
 * Forwards only Choice states downstream and silently drops every other value, including null.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenCollector(
    private val downstream: FlowCollector<AddressSelectorState.Choice?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if(value is AddressSelectorState.Choice) downstream.emit(value)
    }
}
