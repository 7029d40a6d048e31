/*
 * Builds a suspend transformer that sets the chosen type on an Input state for the field named by
 * the result's vacancyRequestFieldId.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Other states are passed through unchanged.
internal fun inputSelectTypeWhenInput(
    selectedType: String,
    result: SelectCustomFieldValueMenuResult
): suspend (Any?) -> Any? =
    { state ->
      if (state is VacancyRequestState.Input) {
        state.inputSelectType(selectedType, result.vacancyRequestFieldId)
      } else {
        state
      }
    }
