/*
 * Wraps an upstream input flow so that each collect runs the upstream through a
 * VacancyPresentCollector. Inputs emitted while the fragment has no vacancy never reach the
 * downstream collector.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.organization.addVariant.AddVariantState.Input

class VacancyPresentFlow(private val upstream: Flow<Input>,
                         private val fragment: AddVariantFragment) : Flow<Input> {
    override suspend fun collect(collector: FlowCollector<Input>) =
            upstream.collect(VacancyPresentCollector(collector, fragment))
}
