/*
 * Wraps a flow of inputs so that its collectors receive only the inputs whose functions are
 * non-null.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FunctionsFilteringFlow(
        private val flow: Flow<AddVacancyState.Input>
) : Flow<AddVacancyState.Input> {
    override suspend fun collect(collector: FlowCollector<AddVacancyState.Input>) {
        // Each collect wraps the caller's collector in a new filtering collector.
        return flow.collect(FunctionsFilteringCollector(collector))
    }
}
