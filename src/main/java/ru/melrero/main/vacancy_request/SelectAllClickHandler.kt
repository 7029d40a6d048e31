package ru.melrero.main.vacancy_request

import common.library.android.widget.ClickEvent
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Selects the whole vacancy period in the calendar when the select-all checkbox is checked,
 * otherwise clears the selection.
 */
internal class SelectAllClickHandler(

    private val fragment: VacancyRequestFragment,

    private val request: RequestToVacancyRequest

) : suspend (Pair<ClickEvent, VacancyRequestState.Input>) -> Unit {

    /**
     * Analytics are sent on every click, whichever branch runs below.
     */
    override suspend fun invoke(events: Pair<ClickEvent, VacancyRequestState.Input>) {
        // Send analytics events
        fragment.firebaseAnalyticManager.sendSimpleEvent("vacancy_request_select_all")
        fragment.metricManager.sendSimpleEvent("vacancy_request_select_all")

        val vacancy = request.vacancy

        // The checkbox is read as it stands and never flipped here. This relies on the widget
        // having already updated its checked state.
        if (fragment.binding.vacancyRequestSelectAll.isChecked) {
            fragment.selectCalendarAllVacancyPeriod(vacancy)
        } else {
            fragment.clearCalendarSelection()
        }
    }

}
