/*
 * Turns a completed state with a failed image upload back into input; returns other states
 * unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal val backToInputOnFailedImageUpload: suspend (VacancyRequestState) -> VacancyRequestState = { state ->
  if (state is VacancyRequestState.Completed.FailedImageUpload) state.backToInput() else state
}
