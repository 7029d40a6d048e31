/*
 * Pairs the two date-times as first to second and stores them as the Input state's selecting
 * period; other states return unchanged.
 */
package ru.melrero.main.profile.organization.addVacancy

import java.time.LocalDateTime

@Suppress("FunctionName")
fun sendWhenPeriod(
    state: Any?,
    first: LocalDateTime,
    second: LocalDateTime
) = when (state) {
    is AddVacancyState.Input -> state.inputSelectingPeriod(first to second)
    else -> state
}
