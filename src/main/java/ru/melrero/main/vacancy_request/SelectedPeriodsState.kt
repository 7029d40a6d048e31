/*
 * Replaces an Input state's periods with the calendar's current selection; null and other states
 * are returned untouched.
 */
package ru.melrero.main.vacancy_request

import arrow.core.extensions.list.traverse.map
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Each selected calendar day becomes a single-day period
fun VacancyRequestFragment.selectedPeriodsState(
    state: VacancyRequestState?
) = if (state is VacancyRequestState.Input) {
    // Three selected days give three periods, each with fromDate equal to toDate, and no selection
    // gives an empty list.
    state.inputPeriods(
        binding.vacancyRequestCalendar.selectedDates.map { day ->
            VacancyApi.VacancyRequestBody.Period(
                fromDate = day.toLocalDate(), toDate = day.toLocalDate()
            )
        }.toPersistentList()
    )
} else {
    state
}
