/*
 * Builds a suspend transformer that sets the menu result's value as the contact type of an Input
 * state.
 */
package ru.melrero.main.vacancy_request

import arrow.core.getOrElse
import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Other states are passed through unchanged.
internal fun inputContactTypeWhenInput(
    result: SelectCustomFieldValueMenuResult,
    fragment: VacancyRequestFragment
): suspend (Any?) -> Any? =
    { state ->
      if (state is VacancyRequestState.Input) {
        // An absent value becomes an empty string, and the edit position is read when the lambda
        // runs.
        state.inputContactType(
            result.value.getOrElse { "" },
            fragment.targetPositionToEdit
            )
      } else {
        state
      }
    }
