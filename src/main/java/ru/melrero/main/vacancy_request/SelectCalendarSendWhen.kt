/*
 * Turns a chosen vacancy's date range into the request periods: an Input state has its periods
 * replaced by a list holding exactly one period, and other states pass through.
 */
package ru.melrero.main.vacancy_request

import kotlinx.collections.immutable.persistentListOf

import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal fun selectCalendarSendWhen(
    state: VacancyRequestState,
    vacancy: Vacancy,
): VacancyRequestState {
    return when (state) {
        is VacancyRequestState.Input -> {
            // Start and the inclusive end are both converted to LocalDate, so both end days fall
            // inside the period.
            val period = VacancyApi.VacancyRequestBody.Period(
                vacancy.period.start.toLocalDate(),
                vacancy.period.endInclusive.toLocalDate()
            )
            state.inputPeriods(
                persistentListOf(period)
            )
        }
        else -> state
    }
}
