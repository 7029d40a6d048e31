/*
 * Turns a completed state with a successful image upload back into input; returns other states
 * unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal val backToInputOnSuccessUpload: suspend (VacancyRequestState) -> VacancyRequestState = { state ->
  if (state is VacancyRequestState.Completed.SuccessUploadImage) state.backToInput() else state
}
