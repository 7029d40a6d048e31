/*
 * Turns a flow of inputs into a flow of their isSelectingPeriod flags; each collect runs the
 * source through a new PeriodSelectingCollector.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodSelectingFlow(
    private val flow: Flow<AddVariantState.Input>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PeriodSelectingCollector(collector))
    }
}
