/*
 * Collector behind SecondBooleanFilter; it holds no state and behaves exactly like
 * FirstBooleanFilterCollector.
 */
package ru.melrero.main.event

import kotlinx.coroutines.flow.FlowCollector

// Passes on only true values.
class SecondBooleanFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
