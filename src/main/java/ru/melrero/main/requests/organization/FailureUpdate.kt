/*
 * Moves a vacancies load state to failure with the held error, but only while it is in progress;
 * any other state passes through unchanged.
 */
package ru.melrero.main.requests.organization

import common.library.core.state.load.LoadDataByIdentityState
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.OrganizationEventsData

internal class FailureUpdate(
    private val error: Throwable
) : (LoadDataByIdentityState<OrganizationEventsData, OrganizerId>) -> LoadDataByIdentityState<OrganizationEventsData, OrganizerId> {
    /**
     * Being a plain function type lets ProcessingFailureUpdate apply it straight to a
     * vacanciesDataState.
     */
    override fun invoke(
        state: LoadDataByIdentityState<OrganizationEventsData, OrganizerId>
    ) = when (state) {
        is LoadDataByIdentityState.InProgress -> state.fail(error)
        else -> state
    }
}
