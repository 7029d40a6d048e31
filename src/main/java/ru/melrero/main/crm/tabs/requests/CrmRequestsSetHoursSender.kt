/*
 * Adds the target request, marked Accepted, to the end of the Processing state's set-hours list,
 * wrapped as a SetHoursItem. Any other state passes through unchanged.
 */
package ru.melrero.main.crm.tabs.requests

import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.CrmVacancyStatus
import ru.melrero.main.crm.set_hours.CrmSetHoursAdapter

// Appends the accepted request to the set-hours list.
class CrmRequestsSetHoursSender(private val targetRequest: CrmVacancyRequest) :
    suspend (RequestsState) -> RequestsState {

    override suspend fun invoke(state: RequestsState): RequestsState {
        return if (state is RequestsState.Processing) {

            val newRequestList = state.requestList.toMutableList()
            // The new entry copies the target's own fields, not an existing list entry, and sets
            // maxHours to 100F.
            val newRequest = CrmVacancyRequest.restore(
                targetRequest.id,
                CrmVacancyStatus.Accepted,
                100F,
                targetRequest.hours,
                targetRequest.eventName,
                targetRequest.volunteer,
                targetRequest.vacancy,
                targetRequest.fields
            )
            val newSetHoursItem = CrmSetHoursAdapter.SetHoursItem(item = newRequest)
            // There is no duplicate check, so sending the same request twice leaves two items with
            // its id.
            newRequestList.add(newSetHoursItem)

            state.inputRequestList(newRequestList.toPersistentList())

        } else state
    }
}
