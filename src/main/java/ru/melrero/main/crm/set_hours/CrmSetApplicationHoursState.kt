/*
 * Holds the state of a screen for setting volunteer hours. Idle carries only the requests without
 * hours and the attempt hours, and init() turns it into a Processing state with empty lists, both
 * pages at 1, Single mode and the All filter. Processing never changes in place: each method
 * returns a copy with one part changed, so callers must keep the returned value. reset() on either
 * state goes back through Idle, dropping lists, pages and selection.
 */
package ru.melrero.main.crm.set_hours

import common.library.core.collection.replace
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.main.crm.accept_reject.CrmRequestsFilter

sealed class CrmSetApplicationHoursState {

    enum class SelectVolunteersMode {
        Single, Multiple
    }

    data class Idle(
        val unsetHoursRequest: List<CrmVacancyRequest>,
        val attemptHours: Int
    ) : CrmSetApplicationHoursState() {

        /**
         * Starts from empty lists and page 1, so whatever loads requests must fill requestList and
         * acceptRejectList afterwards.
         */
        fun init(): Processing = Processing(
            requestList = persistentListOf(),
            acceptRejectList = persistentListOf(),
            unsetHoursRequest = unsetHoursRequest,
            attemptHours = attemptHours,
            requestPage = 1,
            acceptRejectPage = 1,
            isAllSelected = false,
            selectVolunteersMode = SelectVolunteersMode.Single,
            requestsFilter = CrmRequestsFilter.All
        )

    }

    data class Processing(
        val requestPage: Int,
        val requestList: PersistentList<CrmSetHoursAdapter.SetHoursItem>,
        val isAllSelected: Boolean,
        val acceptRejectPage: Int,
        val requestsFilter: CrmRequestsFilter,
        val acceptRejectList: PersistentList<CrmVacancyRequest>,
        val unsetHoursRequest: List<CrmVacancyRequest>,
        val attemptHours: Int,
        val selectVolunteersMode: SelectVolunteersMode
    ) : CrmSetApplicationHoursState() {

        fun setAttemptHours(attemptHours: Int): Processing {
            return copy(attemptHours = attemptHours)
        }

        fun setUnsetHoursRequests(unsetHoursRequest: List<CrmVacancyRequest>): Processing {
            return copy(unsetHoursRequest = unsetHoursRequest)
        }

        /**
         * A mode switch always clears every item's isSelected and isAllSelected. Single hides each
         * checkbox and Multiple shows each one, so no selection carries over between modes.
         */
        fun inputSelectVolunteersMode(selectVolunteersMode: SelectVolunteersMode): Processing {
            val newRequestList = when (selectVolunteersMode) {
                SelectVolunteersMode.Single -> requestList.map { item ->
                    item.copy(
                        isSelectVisible = false,
                        isSelected = false
                    )
                }.toPersistentList()
                SelectVolunteersMode.Multiple -> requestList.map { item ->
                    item.copy(
                        isSelectVisible = true,
                        isSelected = false
                    )
                }.toPersistentList()
            }
            return copy(
                requestList = newRequestList,
                isAllSelected = false,
                selectVolunteersMode = selectVolunteersMode
            )
        }

        /**
         * With true, every item becomes selected and keeps its visibility. With false, every item
         * is deselected and also gets isSelectVisible = false, whatever the current mode.
         */
        fun isAllSelected(isAllSelected: Boolean): Processing {
            val newRequestList = requestList.map { item ->
                item.copy(
                    isSelectVisible = if (isAllSelected) item.isSelectVisible else false,
                    isSelected = isAllSelected
                )
            }.toPersistentList()
            return copy(
                isAllSelected = isAllSelected,
                requestList = newRequestList
            )
        }

        fun setSelectedFilter(requestsFilter: CrmRequestsFilter): Processing {
            return copy(requestsFilter = requestsFilter)
        }

        fun inputAcceptRejectList(list: PersistentList<CrmVacancyRequest>): Processing {
            return copy(acceptRejectList = list)
        }

        fun loadAcceptRejectPage(page: Int): Processing {
            return copy(acceptRejectPage = page)
        }

        /**
         * The replacement is found by equality of the wrapped CrmVacancyRequest, not by id.
         */
        fun inputSelectedRequests(request: CrmSetHoursAdapter.SetHoursItem): Processing {
            val newRequestList = requestList.replace(request) { oldItem ->
                oldItem.item == request.item
            }
            return copy(requestList = newRequestList.toPersistentList())
        }

        /**
         * Adds time to the stored hours of the request whose id equals vacancyId, with no check
         * against maxHours. For example, hours 3.0 and time 1.5 give 4.5. If no id matches, the
         * list is returned unchanged.
         */
        fun setHours(vacancyId: Long, time: Float): Processing {
            val volunteerSetHours = requestList.toMutableList()
            // Only the first match is kept as the source for the rebuilt item.
            val filteredItem = volunteerSetHours.filter { it.item.id == vacancyId }.firstOrNull()
            // This removes every item with that id. So if duplicates exist, only one rebuilt item
            // remains, built from the first match.
            volunteerSetHours.removeIf { it.item.id == vacancyId }
            if (filteredItem != null) {
                // The updated request is re-added at the end of the list
                volunteerSetHours.add(CrmSetHoursAdapter.SetHoursItem(
                    filteredItem.isSelectVisible,
                    filteredItem.isSelected,
                    CrmVacancyRequest.restore(
                        filteredItem.item.id,
                        filteredItem.item.status,
                        filteredItem.item.maxHours,
                        filteredItem.item.hours + time,
                        filteredItem.item.eventName,
                        filteredItem.item.volunteer,
                        filteredItem.item.vacancy,
                        filteredItem.item.fields
                    )
                ))
            }
            // The moved item changes the list order that callers see.
            return copy(requestList = volunteerSetHours.toPersistentList())
        }

        fun inputRequestList(list: PersistentList<CrmSetHoursAdapter.SetHoursItem>): Processing {
            return copy(requestList = list)
        }

        fun loadRequestPage(page: Int): Processing {
            return copy(requestPage = page)
        }

    }

    /**
     * Builds a fresh Processing state from the given values, whether called on Idle or Processing.
     */
    fun reset(unsetHoursRequest: List<CrmVacancyRequest>, attemptHours: Int): CrmSetApplicationHoursState =
        Idle(unsetHoursRequest, attemptHours).init()

}
