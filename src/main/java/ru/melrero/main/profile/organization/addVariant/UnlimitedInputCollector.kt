/*
 * Narrows a collector of untyped values to one of AddVariantState.Input, forwarding values of that
 * type and silently dropping every other value, including null.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector

internal class UnlimitedInputCollector(
    private val collector: FlowCollector<AddVariantState.Input>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is AddVariantState.Input -> collector.emit(value)
            else -> Unit
        }
    }
}
