/*
 * Presents an untyped flow as a flow of AddVariantState.Input: each collect wraps the downstream
 * collector in a new PeriodInputCollector, which drops values of any other type.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodInputFlow(
    private val flow: Flow<Any?>
) : Flow<AddVariantState.Input> {
    override suspend fun collect(collector: FlowCollector<AddVariantState.Input>) {
        flow.collect(PeriodInputCollector(collector))
    }
}
