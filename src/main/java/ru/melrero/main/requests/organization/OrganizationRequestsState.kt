/*
 * Models the organization requests screen as either Idle or Processing, where Processing holds one
 * by-identity load state for the organizer's data plus the organizer id. Idle.load starts a load,
 * the Processing methods advance only the load state through copy, and reset returns to Idle from
 * either case.
 */
package ru.melrero.main.requests.organization

import common.library.core.state.load.LoadDataByIdentityState
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.OrganizationEventsData

sealed class OrganizationRequestsState {

    fun reset(): OrganizationRequestsState =
        Idle

    data object Idle : OrganizationRequestsState() {
        /**
         * Builds an empty load state, calls load on it with this organizer id, and keeps the same
         * id alongside.
         */
        fun load(organizerId: OrganizerId): OrganizationRequestsState =
            Processing(
                LoadDataByIdentityState.Idle.empty<OrganizationEventsData, OrganizerId>().load(organizerId),
                organizerId
            )
    }

    data class Processing(
        val vacanciesDataState: LoadDataByIdentityState<OrganizationEventsData, OrganizerId>,
        val organizerId: OrganizerId
    ) : OrganizationRequestsState() {

        inline fun updateVacanciesOrganizationDataState(
            action: (LoadDataByIdentityState<OrganizationEventsData, OrganizerId>) -> LoadDataByIdentityState<OrganizationEventsData, OrganizerId>
        ): OrganizationRequestsState = copy(vacanciesDataState = action(vacanciesDataState))

        /**
         * Empty starts a first load, Loaded reloads and Failed retries; any other state, such as
         * one already loading, is returned unchanged.
         */
        fun reloadAll(): Processing = copy(
            vacanciesDataState = when (val it = vacanciesDataState) {
                is LoadDataByIdentityState.Idle.Empty -> it.load(organizerId)
                is LoadDataByIdentityState.Idle.Loaded -> it.reload()
                is LoadDataByIdentityState.Idle.Failed -> it.retry()
                else -> it
            }
        )

        /**
         * Matches reloadAll except that a Loaded state calls refresh instead of reload.
         */
        fun refresh(): Processing = copy(
            vacanciesDataState = when (val it = vacanciesDataState) {
                is LoadDataByIdentityState.Idle.Empty -> it.load(organizerId)
                is LoadDataByIdentityState.Idle.Loaded -> it.refresh()
                is LoadDataByIdentityState.Idle.Failed -> it.retry()
                else -> it
            }
        )

        /**
         * Only a Failed state is passed through handle(); every other state is returned as it is.
         */
        fun handleAnyFailed(): Processing = copy(
            vacanciesDataState = vacanciesDataState.let {
                if (it is LoadDataByIdentityState.Idle.Failed) {
                    it.handle()
                } else {
                    it
                }
            }
        )

    }

}
