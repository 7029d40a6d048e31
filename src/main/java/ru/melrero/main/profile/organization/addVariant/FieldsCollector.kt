/*
 * Narrows an untyped stream to AddVariantState.Input values for a typed collector.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector

internal class FieldsCollector(
    @PublishedApi internal val unsafeFlow: FlowCollector<AddVariantState.Input>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value, null included, is dropped without error.
        if (value is AddVariantState.Input) {
            unsafeFlow.emit(value)
        }
    }
}
