/*
 * Joins the date of the stored period's start with the time of day of timeStart and passes the
 * result to inputEventStart; other states are returned unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

import java.time.LocalDateTime

internal fun setEventStart(state: AddVacancyState, timeStart: LocalDateTime): AddVacancyState =
    if (state is AddVacancyState.Input) {
        state.inputEventStart(
            LocalDateTime.of(
                state.eventPeriod?.first?.toLocalDate(), timeStart.toLocalTime()
            )
        )
    } else {
        state
    }
