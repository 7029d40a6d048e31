/*
 * Maps each AddVariantState.Input to its isSelectingPeriod flag and emits that Boolean once per
 * input, so equal flags are repeated, not merged.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector

internal class PeriodSelectingCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<AddVariantState.Input> {
    override suspend fun emit(value: AddVariantState.Input) {
        collector.emit(value.isSelectingPeriod)
    }
}
