/*
 * On a click, whose event pair it never reads, it logs one select-all event to two analytics
 * sinks, then drives the calendar from the checkbox value it has just inverted.
 */
package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Toggles the select-all checkbox, then selects the whole vacancy period in the calendar
 * or clears the selection.
 */
internal class SelectAllHandler22(

    private val fragment: VacancyRequestFragment,

    private val request: RequestToVacancyRequest

) : suspend (Pair<ClickEvent, VacancyRequestState.Input>) -> Unit {

    override suspend fun invoke(events: Pair<ClickEvent, VacancyRequestState.Input>) {
        // Send analytics events
        fragment.firebaseAnalyticManager.sendSimpleEvent("vacancy_request_select_all")
        fragment.metricManager.sendSimpleEvent("vacancy_request_select_all")

        // The flip must come before the check below so the calendar follows the new value: an
        // unchecked box becomes checked and the whole period is selected.
        fragment.binding.vacancyRequestSelectAll.isChecked =
            !fragment.binding.vacancyRequestSelectAll.isChecked

        val vacancy = request.vacancy

        if (fragment.binding.vacancyRequestSelectAll.isChecked) {
            fragment.selectCalendarAllVacancyPeriod(vacancy)
        } else {
            fragment.clearCalendarSelection()
        }
    }

}
