/*
 * Holds the hours-editing screen's state as an immutable state machine: Idle only moves forward
 * through init, which yields Processing, and reset from any state returns to Idle. Each Processing
 * method returns a copy with a new request list and leaves the receiver unchanged, so callers must
 * keep the returned state.
 */
package ru.melrero.main.crm.set_hours.exception

import common.library.core.collection.replace
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.CrmVacancyRequest

sealed class CrmSetUnsetApplicationHoursState {

    /**
     * Discards the list and all selection flags.
     */
    fun reset(): CrmSetUnsetApplicationHoursState = Idle

    data object Idle : CrmSetUnsetApplicationHoursState() {
        /**
         * Only the select-all flag starts false; each item keeps the isSelected value it was
         * given.
         */
        fun init(requestList: List<CrmSetUnsetHoursAdapter.SetHoursItem>) =
            Processing(
                requestList = requestList,
                isAllSelected = false
            )
    }

    data class Processing(
        val requestList: List<CrmSetUnsetHoursAdapter.SetHoursItem>,
        val isAllSelected: Boolean
    ) : CrmSetUnsetApplicationHoursState() {
        fun inputRequestList(list: List<CrmSetUnsetHoursAdapter.SetHoursItem>) = copy(
            requestList = list
        )

        /**
         * Adds time to the current hours, so a negative time subtracts, e.g. hours 4 with time 1.5
         * gives 5.5 and with -2 gives 2.
         */
        fun setHours(vacancyId: Long, time: Float): Processing {
            val list = requestList.toMutableList()

            var item: CrmSetUnsetHoursAdapter.SetHoursItem? = list.find { it.item.id == vacancyId }

            // The updated item is re-added at the end of the list
            list.removeIf { it.item.id == vacancyId }
            // When no item has vacancyId, nothing is removed or added; if several items share it,
            // all are removed and only the first found returns.
            if (item != null) {
                val isSelected = item.isSelected
                val vacancy = item.item
                val id = vacancy.id
                val status = vacancy.status
                val maxHours = vacancy.maxHours
                val hours = vacancy.hours
                val newHours = hours + time
                val volunteer = vacancy.volunteer
                val eventVacancy = vacancy.vacancy
                val fields = vacancy.fields

                // Only the hours change in the rebuilt request; the selection flag and the other
                // request fields carry over.
                item =
                    CrmSetUnsetHoursAdapter.SetHoursItem(
                        isSelected,
                        CrmVacancyRequest.restore(
                            id,
                            status,
                            maxHours,
                            newHours,
                            vacancy.eventName,
                            volunteer,
                            eventVacancy,
                            fields
                        )
                    )
                list.add(item)
            }

            return copy(
                requestList = list.toPersistentList()
            )
        }

        /**
         * Items are matched by item id, not equality; the select-all flag is left as it was.
         */
        fun inputSelectedRequests(request: CrmSetUnsetHoursAdapter.SetHoursItem) = copy(
            requestList = requestList.replace(request) { it.item.id == request.item.id }
        )

        /**
         * One call serves both select-all and clear-all by writing the same flag to every item.
         */
        fun isAllSelected(isAllSelected: Boolean) = copy(
            requestList = requestList.map { req ->
                req.copy(isSelected = isAllSelected)
            }.toPersistentList(),
            isAllSelected = isAllSelected
        )
    }
}
