/*
 * Builds a state transform that sets the passport date on an Input state; other states pass
 * through.
 */
package ru.melrero.main.vacancy_request

import java.time.Instant
import java.time.ZoneOffset

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal fun passportDateInput(instant: Instant): suspend (Any) -> Any = { state ->
    if (state is VacancyRequestState.Input) {
        // Zoning at UTC keeps the instant's UTC calendar day.
        state.inputPassportDate(instant.atZone(ZoneOffset.UTC))
    } else {
        state
    }
}
