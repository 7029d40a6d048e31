/*
 * Rebuilds the Processing state's accept/reject list so that the entry whose id matches the target
 * becomes Accepted. Every other entry and the list order stay the same, and any other state is
 * returned unchanged.
 */
package ru.melrero.main.crm.tabs.requests

import common.library.core.collection.create
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.CrmVacancyStatus

// Marks the matching request in the accept/reject list as accepted.
class CrmRequestsAcceptSender(private val targetRequest: CrmVacancyRequest) :
    suspend (RequestsState) -> RequestsState {

    override suspend fun invoke(state: RequestsState): RequestsState {
        return if (state is RequestsState.Processing) {

            // The result of each add is reassigned, so the list is rebuilt entry by entry rather
            // than changed in place.
            var newRequestList = state.acceptRejectList.create<CrmVacancyRequest>()
            // Every entry with the target id is restored as Accepted: for ids [1, 2] and target 2,
            // the result is [1, 2 Accepted].
            state.acceptRejectList.forEach { request ->
                val newRequest = if (request.id == targetRequest.id) CrmVacancyRequest.restore(
                    request.id,
                    CrmVacancyStatus.Accepted,
                    request.maxHours,
                    request.hours,
                    request.eventName,
                    request.volunteer,
                    request.vacancy,
                    request.fields
                ) else request
                newRequestList = newRequestList.add(newRequest)
            }

            state.inputAcceptRejectList(newRequestList)

        } else state
    }
}
