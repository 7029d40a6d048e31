/*
 * Wraps a flow of inputs so that its collectors receive them only while the fragment's initialSet
 * is false.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitialSetFilteringFlow(
        private val flow: Flow<AddVacancyState.Input>,
        private val fragment: AddVacancyFragment
) : Flow<AddVacancyState.Input> {
    override suspend fun collect(collector: FlowCollector<AddVacancyState.Input>) {
        // The flag is read on every emission, so inputs stop reaching the collector once it turns
        // true.
        return flow.collect(InitialSetFilteringCollector(collector, fragment))
    }
}
