package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Clears the selected value of the field; other states are passed through unchanged.
internal fun clearSelectTypeWhenInput(result: SelectCustomFieldValueMenuResult): suspend (Any?) -> Any? =
    { state ->
      if (state is VacancyRequestState.Input) {
        // A null type, keyed by the menu result's field id, clears that field's selection.
        state.inputSelectType(null, result.vacancyRequestFieldId)
      } else {
        state
      }
    }
