/*
 * Models the requests tab as immutable state. Idle carries only the unset-hours requests and the
 * attempt count, and init turns it into Processing with empty lists, page 1, the All filter and
 * Single mode. Every Processing method returns a new copy, so callers must keep the returned
 * value. setHours, isAllSelected and inputSelectVolunteersMode rewrite the SetHoursItem list,
 * while each other method replaces one field.
 */
package ru.melrero.main.crm.tabs.requests

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.main.crm.accept_reject.CrmRequestsFilter
import ru.melrero.main.crm.set_hours.CrmSetHoursAdapter

sealed class RequestsState {

    /**
     * Callable on either subclass, but the result ignores the receiver's fields, so the lists,
     * selection, filter and page all return to their initial values.
     */
    fun reset(unsetHoursRequest: List<CrmVacancyRequest>, attemptHours: Int): RequestsState =
        Idle(unsetHoursRequest, attemptHours).init()

    /**
     * Holds only the inputs that survive a reset and has no list or selection state.
     */
    data class Idle(
        val unsetHoursRequest: List<CrmVacancyRequest>,
        val attemptHours: Int,
    ) : RequestsState() {

        fun init(): Processing = Processing(
            requestList = persistentListOf(),
            isAllSelected = false,
            acceptRejectPage = 1,
            requestsFilter = CrmRequestsFilter.All,
            acceptRejectList = persistentListOf(),
            unsetHoursRequest = unsetHoursRequest,
            attemptHours = attemptHours,
            selectVolunteersMode = SelectVolunteersMode.Single
        )
    }

    /**
     * isAllSelected is updated together with the items' isSelected flags only by isAllSelected and
     * inputSelectVolunteersMode.
     */
    data class Processing(
        val requestList: PersistentList<CrmSetHoursAdapter.SetHoursItem>,
        val isAllSelected: Boolean,
        val acceptRejectPage: Int,
        val requestsFilter: CrmRequestsFilter,
        val acceptRejectList: PersistentList<CrmVacancyRequest>,
        val unsetHoursRequest: List<CrmVacancyRequest>,
        val attemptHours: Int,
        val selectVolunteersMode: SelectVolunteersMode,
    ) : RequestsState() {

        fun inputRequestList(list: PersistentList<CrmSetHoursAdapter.SetHoursItem>) = copy(
            requestList = list
        )

        // Replaces the matching request with a copy whose hours are increased by the given time,
        // appending it to the end of the list.
        fun setHours(vacancyId: Long, time: Float): Processing {
            // Works on a mutable copy, so the persistent list is never changed in place.
            val requestList = requestList.toMutableList()
            // If several items share the id, only the first is re-added, because removeIf drops
            // all of them.
            val setHours = requestList.firstOrNull {
                it.item.id == vacancyId
            }
            requestList.removeIf {
                it.item.id == vacancyId
            }
            if (setHours != null) {
                // For example, an item with 2.0 hours and a time of 1.5 comes back with 3.5 hours
                // and keeps its selection flags.
                requestList.add(
                    CrmSetHoursAdapter.SetHoursItem(
                        isSelectVisible = setHours.isSelectVisible,
                        isSelected = setHours.isSelected,
                        item = CrmVacancyRequest.restore(
                            setHours.item.id,
                            setHours.item.status,
                            setHours.item.maxHours,
                            setHours.item.hours + time,
                            setHours.item.eventName,
                            setHours.item.volunteer,
                            setHours.item.vacancy,
                            setHours.item.fields
                        )
                    )
                )
            }
            return copy(
                requestList = requestList.toPersistentList()
            )
        }

        /**
         * Only records the page number; the rows for that page arrive separately through
         * inputAcceptRejectList.
         */
        fun loadAcceptRejectPage(
            page: Int
        ): Processing = copy(
            acceptRejectPage = page
        )

        fun inputAcceptRejectList(
            list: PersistentList<CrmVacancyRequest>
        ): Processing = copy(
            acceptRejectList = list
        )

        fun setSelectedFilter(requestsFilter: CrmRequestsFilter): Processing = copy(
            requestsFilter = requestsFilter
        )

        /**
         * Passing true selects every item and keeps checkbox visibility as it was. Passing false
         * clears both flags on every item.
         */
        fun isAllSelected(isAllSelected: Boolean) = copy(
            requestList = requestList.map {
                it.copy(
                    isSelectVisible = if (!isAllSelected) false else it.isSelectVisible,
                    isSelected = isAllSelected
                )
            }.toPersistentList(),
            isAllSelected = isAllSelected
        )

        /**
         * Both modes clear every selection and reset isAllSelected. Only Multiple shows the
         * checkboxes.
         */
        fun inputSelectVolunteersMode(selectVolunteersMode: SelectVolunteersMode) = copy(
            requestList = when (selectVolunteersMode) {
                SelectVolunteersMode.Single -> requestList.map {
                    it.copy(
                        isSelectVisible = false,
                        isSelected = false
                    )
                }
                SelectVolunteersMode.Multiple -> requestList.map {
                    it.copy(
                        isSelectVisible = true,
                        isSelected = false
                    )
                }
            }.toPersistentList(),
            selectVolunteersMode = selectVolunteersMode,
            isAllSelected = false
        )

        fun setUnsetHoursRequests(unsetHoursRequest: List<CrmVacancyRequest>) = copy(
            unsetHoursRequest = unsetHoursRequest
        )

        fun setAttemptHours(attemptHours: Int) = copy(
            attemptHours = attemptHours
        )
    }

    enum class SelectVolunteersMode {
        Single,
        Multiple
    }
}
