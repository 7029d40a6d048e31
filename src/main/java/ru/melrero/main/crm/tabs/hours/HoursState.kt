/*
 * Holds the hours tab as immutable state: Idle keeps only the attempted hours, and init turns it
 * into Processing, whose methods each return a changed copy. Processing carries the page, the
 * loaded user items, selection flags and the exception users and hours. The selection mode and the
 * all-selected flag decide how later-loaded items are marked, so set them before calling addUsers.
 * reset, callable on either state, yields a fresh Processing at page 1 in Single mode.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.core.collection.replace
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.main.crm.set_hours.CrmSetHoursAdapter.SetHoursItem

sealed class HoursState {

    data class Idle(
        val attemptHours: Int
    ) : HoursState() {

        fun init(
            exceptionUsers: List<CrmVacancyRequest> = emptyList()
        ) = Processing(
            currentPage = 1,
            forceUpdate = false,
            users = persistentListOf(),
            isAllSelected = false,
            exceptionUsers = exceptionUsers,
            exceptionHours = attemptHours,
            selectVolunteersMode = SelectVolunteersMode.Single
        )
    }

    data class Processing(
        val currentPage: Int,
        val forceUpdate: Boolean,
        val users: PersistentList<SetHoursItem>,
        val isAllSelected: Boolean,
        val exceptionUsers: List<CrmVacancyRequest>,
        val exceptionHours: Int,
        val selectVolunteersMode: SelectVolunteersMode
    ) : HoursState() {

        /**
         * Turning force update on also empties users, so the next addUsers builds on an empty list
         * rather than appending to stale items.
         */
        fun setForceUpdate(forceUpdate: Boolean) = copy(
            forceUpdate = forceUpdate,
            users = if (forceUpdate) persistentListOf() else users
        )

        fun setCurrentPage(page: Int) = copy(
            currentPage = page
        )

        fun addUsers(list: PersistentList<SetHoursItem>) = copy(
            users = this.users
                .toMutableList()
                .apply {
                    // New items go after the existing ones. When all are selected they arrive
                    // shown and checked, in Multiple mode shown but unchecked, and otherwise
                    // unchanged; toSet then drops items equal to an earlier one while keeping
                    // first-seen order.
                    if (this@Processing.isAllSelected) {
                        addAll(list.map { it.copy(isSelectVisible = true, isSelected = true) })
                    } else if (selectVolunteersMode == SelectVolunteersMode.Multiple) {
                        addAll(list.map { it.copy(isSelectVisible = true, isSelected = false) })
                    } else {
                        addAll(list)
                    }
                }
                .toSet()
                .toPersistentList()
        )

        fun refreshList() = copy(
            currentPage = 1
        )

        /**
         * The entry to replace is matched by its item, not by whole-object equality, so changed
         * selection flags still find it.
         */
        fun inputSelectedRequests(request: SetHoursItem) = copy(
            users = users.replace(request) { it.item == request.item }.toPersistentList()
        )

        fun setAllSelected(isAllSelected: Boolean) = copy(
            users = users
                .map {
                    // Clearing all selection also hides every checkbox, while selecting all keeps
                    // each item's current visibility.
                    it.copy(
                        isSelectVisible = if (!isAllSelected) false else it.isSelectVisible,
                        isSelected = isAllSelected
                    )
                }
                .toPersistentList(),
            isAllSelected = isAllSelected
        )

        /**
         * Both modes uncheck every item and clear isAllSelected; only Multiple shows checkboxes.
         */
        fun setSelectUsersMode(selectVolunteersMode: SelectVolunteersMode) = copy(
            users = when (selectVolunteersMode) {
                SelectVolunteersMode.Single -> users.map { it.copy(isSelectVisible = false, isSelected = false) }
                    .toPersistentList()

                SelectVolunteersMode.Multiple -> users.map { it.copy(isSelectVisible = true, isSelected = false) }
                    .toPersistentList()
            },
            isAllSelected = false,
            selectVolunteersMode = selectVolunteersMode
        )

        fun setExceptionUsers(attemptHours: Int, unsetHoursRequest: List<CrmVacancyRequest>) = copy(
            exceptionUsers = unsetHoursRequest,
            exceptionHours = attemptHours
        )
    }

    fun reset(attemptHours: Int) = Idle(attemptHours = attemptHours)
        .init()

    enum class SelectVolunteersMode {
        Single, Multiple
    }
}
