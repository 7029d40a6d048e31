/*
 * Builds a suspend transformer that hands the captured settlement to inputSettlement on an Input
 * state and returns its result.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.common.Location
import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Other states are passed through unchanged.
internal fun inputSettlementWhenInput(selectedSettlement: Location): suspend (Any?) -> Any? =
    { state ->
      if (state is VacancyRequestState.Input) {
        state.inputSettlement(selectedSettlement)
      } else {
        state
      }
    }
