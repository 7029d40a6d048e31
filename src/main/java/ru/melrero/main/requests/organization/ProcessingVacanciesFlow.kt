/*
 * Cold flow that exposes the vacancies load state of each upstream Processing state as an Option,
 * restarting upstream with a fresh ProcessingVacanciesCollector on every collect.
 */
package ru.melrero.main.requests.organization

import arrow.core.Option
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.OrganizationEventsData

internal class ProcessingVacanciesFlow(
    private val upstream: Flow<Any>
) : Flow<Option<LoadDataByIdentityState<OrganizationEventsData, OrganizerId>>> {
    /**
     * Nothing is filtered here, so upstream must emit only Processing states.
     */
    override suspend fun collect(collector: FlowCollector<Option<LoadDataByIdentityState<OrganizationEventsData, OrganizerId>>>) =
        upstream.collect(ProcessingVacanciesCollector(collector))
}
