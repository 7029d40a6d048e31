/*
 * Maps each AddVariantState.Input to its isUnlimitedVolunteers flag and emits that Boolean once
 * per input, with no merging of repeats.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector

internal class UnlimitedVolunteersCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<AddVariantState.Input> {
    override suspend fun emit(value: AddVariantState.Input) {
        collector.emit(value.isUnlimitedVolunteers)
    }
}
