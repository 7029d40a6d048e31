/*
 * Turns a failed completed request state back into input; returns other states unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal val backToInputOnFail: suspend (VacancyRequestState) -> VacancyRequestState = { state ->
  if (state is VacancyRequestState.Completed.Fail) state.backToInput() else state
}
