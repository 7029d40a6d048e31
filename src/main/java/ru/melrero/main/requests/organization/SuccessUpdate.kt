/*
 * Moves an in-progress vacancies load to success with the held result; states that are not in
 * progress are returned untouched.
 */
package ru.melrero.main.requests.organization

import common.library.core.state.load.LoadDataByIdentityState
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.OrganizationEventsData

internal class SuccessUpdate(
    private val result: Any
) : (LoadDataByIdentityState<OrganizationEventsData, OrganizerId>) -> LoadDataByIdentityState<OrganizationEventsData, OrganizerId> {
    override fun invoke(
        state: LoadDataByIdentityState<OrganizationEventsData, OrganizerId>
    ) = when (state) {
        is LoadDataByIdentityState.InProgress -> state.success(result as OrganizationEventsData)
        else -> state
    }
}
