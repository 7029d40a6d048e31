/*
 * Watches the screen state and, each time the vacancies data becomes a new in-progress load,
 * passes it to LoadingCollector, which fetches the data and writes the outcome back.
 */
package ru.melrero.main.requests.organization

import kotlinx.coroutines.flow.filterNotNull
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.OrganizationEventsData

/**
 * States that are not Processing or not InProgress map to null and are dropped, and
 * distinctUntilChanged stops an unchanged InProgress value from starting a second request.
 */
internal suspend fun OrganizationRequestsFragment.handleLoadingByIdentity(
    state: ScreenState<OrganizationRequestsState>
) = state
    .observe()
    .map { (it as? OrganizationRequestsState.Processing)?.vacanciesDataState }
    .map { it as? LoadDataByIdentityState.InProgress<OrganizationEventsData, OrganizerId> }
    .distinctUntilChanged()
    .filterNotNull()
    .collect(LoadingCollector(state, this))
