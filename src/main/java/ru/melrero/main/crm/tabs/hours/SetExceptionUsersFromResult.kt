/*
 * Applies a Float-and-list result to the exception users of a Processing state; other states are
 * unchanged.
 */
package ru.melrero.main.crm.tabs.hours

import ru.melrero.domain.CrmVacancyRequest

internal class SetExceptionUsersFromResult(
    private val result: Pair<Float, List<CrmVacancyRequest>>
) {
    /**
     * toInt truncates toward zero, so 2.7 becomes 2 attempt hours.
     */
    suspend operator fun invoke(state: HoursState) = when (state) {
        is HoursState.Processing -> state.setExceptionUsers(result.first.toInt(), result.second)
        else -> state
    }
}
