/*
 * Builds a transform that sets the foreign passport issue date on an Input state; other states
 * pass through.
 */
package ru.melrero.main.vacancy_request

import java.time.Instant
import java.time.ZoneOffset

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal fun foreignPassportIssueDateInput(instant: Instant): suspend (Any) -> Any = { state ->
    if (state is VacancyRequestState.Input) {
        // Zoning at UTC keeps the instant's UTC calendar day.
        state.inputForeignPassportIssueDate(instant.atZone(ZoneOffset.UTC))
    } else {
        state
    }
}
