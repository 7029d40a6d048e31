/*
 * Wraps a flow of inputs so that its collectors receive them only while the fragment's vacancy is
 * non-null.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VacancyFilteringFlow(
        private val flow: Flow<AddVacancyState.Input>,
        private val fragment: AddVacancyFragment
) : Flow<AddVacancyState.Input> {
    override suspend fun collect(collector: FlowCollector<AddVacancyState.Input>) {
        // The vacancy is checked on each emission, not once per collect, so the filter follows
        // later changes to it.
        return flow.collect(VacancyFilteringCollector(collector, fragment))
    }
}
