/*
 * Suspends while watching the organization's events-loading state, handing each new in-progress
 * state to a collector built from the fragment and that same state object.
 */
package ru.melrero.main.organization

import arrow.core.toOption
import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.Event

internal suspend fun OrganizationFragment.collectLoadingByIdentity(
    organizationBy: LoadEventsByOrganizationState
) {
    // Any state other than InProgress maps to an empty option, and distinctUntilChanged skips
    // consecutive equal values, so the same in-progress state is not passed on twice in a row.
    EventsFlow(organizationBy.observe())
        .map { (it as? LoadDataByIdentityState.InProgress<ResponseMetaData<PersistentList<Event>>, OrganizerId>).toOption() }
        .distinctUntilChanged()
        .filterDefined()
        .collect(
            EventsInProgressCollector(
                state = organizationBy,
                fragment = this
            )
        )
}
