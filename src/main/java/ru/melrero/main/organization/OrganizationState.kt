/*
 * Models the organization screen as a sealed state: Idle until loadData is called, then
 * Processing, which holds two independent loaders, one for the organization keyed by
 * OrganizationId and one for its events keyed by OrganizerId. Both ids are kept beside the loaders
 * so an Empty loader can be started again with the right key. Every transition returns a new copy,
 * so callers must replace the state they hold with the returned value.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.Event
import ru.melrero.domain.organization.Organization

sealed class OrganizationState {

    data object Idle : OrganizationState() {
        /**
         * Calls load on two fresh empty loaders, one for each id from the request, so both begin
         * together in the same Processing value.
         */
        fun loadData(organizerRequest: OrganizerRequest): OrganizationState = Processing(
            organizationDataState = LoadDataByIdentityState.Idle.empty<Organization, OrganizationId>()
                .load(organizerRequest.organizationId),
            organizationEventsDataState = LoadDataByIdentityState.Idle.empty<ResponseMetaData<PersistentList<Event>>, OrganizerId>()
                .load(organizerRequest.organizerId),
            organizationId = organizerRequest.organizationId,
            organizerId = organizerRequest.organizerId,
        )
    }

    data class Processing(
        val organizationDataState: LoadDataByIdentityState<Organization, OrganizationId>,
        val organizationEventsDataState: LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId>,
        val organizationId: OrganizationId,
        val organizerId: OrganizerId,
    ) : OrganizationState() {

        /**
         * Runs action with the organization loader as its receiver and copies the result in,
         * keeping the events loader and both ids unchanged.
         */
        inline fun updateOrganizationDataState(
            crossinline action: LoadDataByIdentityState<Organization, OrganizationId>.() -> LoadDataByIdentityState<Organization, OrganizationId>,
        ): OrganizationState {
            return copy(organizationDataState = organizationDataState.action())
        }

        inline fun updateOrganizationEventsDataState(
            crossinline action: LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId>.() -> LoadDataByIdentityState<ResponseMetaData<PersistentList<Event>>, OrganizerId>,
        ): OrganizationState {
            return copy(organizationEventsDataState = organizationEventsDataState.action())
        }


        /**
         * Touches only the organization loader: Empty calls load with the stored organizationId,
         * Loaded calls reload and Failed calls retry, while any other state is returned as is.
         */
        fun reloadOrganization(): Processing {
            val organizationState = organizationDataState
            val newOrganizationState = when (organizationState) {
                is LoadDataByIdentityState.Idle.Empty -> organizationState.load(organizationId)
                is LoadDataByIdentityState.Idle.Loaded -> organizationState.reload()
                is LoadDataByIdentityState.Idle.Failed -> organizationState.retry()
                else -> organizationState
            }

            return copy(
                organizationDataState = newOrganizationState,
            )
        }

        /**
         * Differs from reloadOrganization by calling refresh, not reload, for Loaded, and it makes
         * the same choice for the events loader using organizerId. Each loader is decided on its
         * own, so an organization that is Loaded with events that Failed yields refresh plus retry
         * in one copy.
         */
        fun refreshAll(): Processing {
            val organizationState = organizationDataState
            val newOrganizationState = when (organizationState) {
                is LoadDataByIdentityState.Idle.Empty -> organizationState.load(organizationId)
                is LoadDataByIdentityState.Idle.Loaded -> organizationState.refresh()
                is LoadDataByIdentityState.Idle.Failed -> organizationState.retry()
                else -> organizationState
            }
            val organizationEventsState = organizationEventsDataState
            val newOrganizationEventsState = when (organizationEventsState) {
                is LoadDataByIdentityState.Idle.Empty -> organizationEventsState.load(organizerId)
                is LoadDataByIdentityState.Idle.Loaded -> organizationEventsState.refresh()
                is LoadDataByIdentityState.Idle.Failed -> organizationEventsState.retry()
                else -> organizationEventsState
            }

            return copy(
                organizationDataState = newOrganizationState,
                organizationEventsDataState = newOrganizationEventsState,
            )
        }

        /**
         * Calls handle only on loaders that are Failed; if neither has failed, the copy equals the
         * current value.
         */
        fun handleAnyFailed(): Processing {
            val newOrganizationState = organizationDataState.let { state ->
                if (state is LoadDataByIdentityState.Idle.Failed) state.handle() else state
            }
            val newOrganizationEventsState = organizationEventsDataState.let { state ->
                if (state is LoadDataByIdentityState.Idle.Failed) state.handle() else state
            }
            return copy(
                organizationDataState = newOrganizationState,
                organizationEventsDataState = newOrganizationEventsState,
            )
        }
    }
}
