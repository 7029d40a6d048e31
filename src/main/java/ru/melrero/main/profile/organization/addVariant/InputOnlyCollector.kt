/*
 * Forwards to the wrapped collector only values that are AddVariantState.Input; every other value,
 * null included, is dropped.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector

internal class InputOnlyCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is AddVariantState.Input) {
            collector.emit(value)
        }
    }
}
