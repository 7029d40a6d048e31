package ru.melrero.main.vacancy

import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy.states.VacancyState

// Applies a loaded result to the request state of a displayed vacancy; other states pass through
fun successUpdateLambda(
    result: VacancyRequest
): suspend (VacancyState) -> VacancyState = { state: VacancyState ->
    when (state) {
        is VacancyState.Displaying -> state.copy(
            vacancyRequestState = SuccessUpdate(result)(state.vacancyRequestState)
        )
        else -> state
    }
}
