/*
 * Keeps the date of the stored period's end and replaces only its time of day with that of
 * timeEnd; states that are not Input pass through unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

import java.time.LocalDateTime

internal fun setEventEnd(state: AddVacancyState, timeEnd: LocalDateTime): AddVacancyState =
    if (state is AddVacancyState.Input) {
        state.inputEventEnd(
            LocalDateTime.of(
                state.eventPeriod?.second?.toLocalDate(), timeEnd.toLocalTime()
            )
        )
    } else {
        state
    }
