/*
 * Collector step used by FirstBooleanFilter; emits are forwarded in order, suspending until the
 * downstream collector returns.
 */
package ru.melrero.main.event

import kotlinx.coroutines.flow.FlowCollector

// Passes on only true values.
class FirstBooleanFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
