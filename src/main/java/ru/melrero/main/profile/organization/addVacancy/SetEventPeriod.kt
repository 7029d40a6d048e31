/*
 * Stores both times as one pair in the event period of an Input state; any other state is returned
 * as it is.
 */
package ru.melrero.main.profile.organization.addVacancy

import java.time.LocalDateTime

internal fun setEventPeriod(state: AddVacancyState, timeStart: LocalDateTime, timeEnd: LocalDateTime): AddVacancyState =
    if (state is AddVacancyState.Input) {
        state.inputEventPeriod(timeStart to timeEnd)
    } else {
        state
    }
