/*
 * Forwards only AddVariantState.Input values to the wrapped collector, unchanged, and silently
 * drops every other value.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFieldsCollector25<T>(
    private val collector: FlowCollector<Any?>
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is AddVariantState.Input) {
            collector.emit(value)
        }
    }
}
