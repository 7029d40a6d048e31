/*
 * Builds a state transform that sets the birthday on an Input state and returns any other state
 * unchanged.
 */
package ru.melrero.main.vacancy_request

import java.time.Instant
import java.time.ZoneOffset

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal fun birthdayInput(instant: Instant): suspend (Any) -> Any = { state ->
    if (state is VacancyRequestState.Input) {
        state.inputBirthday(instant.atZone(ZoneOffset.UTC))
    } else {
        state
    }
}
