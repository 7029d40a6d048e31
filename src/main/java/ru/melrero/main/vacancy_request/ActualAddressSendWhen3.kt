/*
 * Builds a suspend state transformer: for an Input state it returns what inputActualAddress gives
 * for the captured location.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.common.Location
import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Other states are passed through unchanged.
internal fun inputActualAddressWhenInput(actualAddress: Location): suspend (Any?) -> Any? =
    { state ->
      if (state is VacancyRequestState.Input) {
        state.inputActualAddress(actualAddress)
      } else {
        state
      }
    }
