/*
 * Passes AddVariantState.Input values to the wrapped collector unchanged, and discards anything
 * else, including null, without emitting.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenInputCollector24<T>(
    private val collector: FlowCollector<Any?>
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is AddVariantState.Input) {
            collector.emit(value)
        }
    }
}
