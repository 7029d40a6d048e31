/*
 * Wraps a state flow so that collectors see only Input states, and each collect call collects the
 * source again.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are AddVariantState.Input.
class InputOnlyFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            if (value is AddVariantState.Input) {
                // Every other value is dropped without being emitted.
                collector.emit(value)
            }
        }
    }
}
