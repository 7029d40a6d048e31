/*
 * Maps a flow of Processing states to a flow of events data. The mapping is done per item by
 * VacanciesDataMapCollector.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.organization.OrganizationEventsData

class VacanciesDataMapFlow(
    private val upstream: Flow<OrganizationRequestsState.Processing>
) : Flow<OrganizationEventsData> {

    override suspend fun collect(collector: FlowCollector<OrganizationEventsData>) {
        // The upstream's collect drives the mapping, and each collect gets a new collector.
        upstream.collect(collector = VacanciesDataMapCollector(downstream = collector))
    }
}
