/*
 * Builds a suspend transformer handing an Input state the registration address via
 * inputContactPersonRegistrationAddress.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.common.Location
import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Other states are passed through unchanged.
internal fun inputRegistrationAddressWhenInput(
    registrationAddress: Location,
    fragment: VacancyRequestFragment
): suspend (Any?) -> Any? =
    { state ->
      if (state is VacancyRequestState.Input) {
        // The edit position is read from the fragment when this runs, not when built.
        state.inputContactPersonRegistrationAddress(
            registrationAddress,
            fragment.targetPositionToEdit
            )
      } else {
        state
      }
    }
