/*
 * Builds a suspend transformer that returns inputTShirtSize's result for an Input state with the
 * given size.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Other states are passed through unchanged.
internal fun inputTShirtSizeWhenInput(tShirtSize: String): suspend (Any?) -> Any? =
    { state ->
      if (state is VacancyRequestState.Input) {
        state.inputTShirtSize(tShirtSize)
      } else {
        state
      }
    }
