/*
 * Narrows a collector of untyped values to one of AddVariantState.Input: values of that type are
 * forwarded unchanged, and every other value, including null, is dropped.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector

internal class PeriodInputCollector(
    private val collector: FlowCollector<AddVariantState.Input>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything that is not an Input falls to the else branch and emits nothing.
        when (value) {
            is AddVariantState.Input -> collector.emit(value)
            else -> Unit
        }
    }
}
