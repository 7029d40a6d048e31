/*
 * Applies a successful events response to an OrganizationState: for Processing, the events-load
 * sub-state goes through SuccessUpdate with the response and is copied back, while any other state
 * is returned unchanged.
 */
package ru.melrero.main.organization

import kotlinx.collections.immutable.PersistentList

import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.events.Event

class SuccessStateUpdate(private val result: ResponseMetaData<PersistentList<Event>>) : suspend (OrganizationState) -> OrganizationState {
    override suspend fun invoke(state: OrganizationState): OrganizationState {
        return when (state) {
            is OrganizationState.Processing -> {
                val organizationEventsDataState =
                    SuccessUpdate(result).invoke(state = state.organizationEventsDataState)
                // copy keeps every other field of the Processing state, so only the events
                // sub-state changes.
                state.copy(organizationEventsDataState = organizationEventsDataState)
            }

            else -> state
        }
    }
}
