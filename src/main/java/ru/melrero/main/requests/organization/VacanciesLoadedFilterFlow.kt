/*
 * Filters a flow of Processing states down to those with loaded or reloading vacancies data.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VacanciesLoadedFilterFlow(
    private val upstream: Flow<OrganizationRequestsState.Processing>
) : Flow<OrganizationRequestsState.Processing> {

    override suspend fun collect(collector: FlowCollector<OrganizationRequestsState.Processing>) {
        // Each collect wraps the given collector in a new VacanciesLoadedFilterCollector.
        upstream.collect(collector = VacanciesLoadedFilterCollector(downstream = collector))
    }
}
