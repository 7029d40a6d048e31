/*
 * Applies a loaded events response to one events-load state keyed by OrganizerId, as the
 * counterpart of FailUpdate; SuccessStateUpdate calls it for the events sub-state of a Processing
 * state.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.collections.immutable.PersistentList

import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.Event

class SuccessUpdate(
    private val result: ResponseMetaData<PersistentList<Event>>,
) : (LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId>) -> LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId> {
    override fun invoke(state: LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId>): LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId> {
        // Only an InProgress load takes the result, through its success method; any other load
        // state is returned unchanged and the response is dropped, so a result that arrives while
        // nothing is in progress has no effect.
        return when (state) {
            is LoadDataByIdentityState.InProgress<ResponseMetaData<PersistentList<Event>>, OrganizerId> -> state.success(
                result
            )

            else -> state
        }
    }
}
