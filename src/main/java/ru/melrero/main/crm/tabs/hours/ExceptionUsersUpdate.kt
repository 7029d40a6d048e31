/*
 * Copies attemptHoursOld and crmVacancyRequest into a Processing state through setExceptionUsers;
 * every other state is returned unchanged.
 */
package ru.melrero.main.crm.tabs.hours

import ru.melrero.domain.CrmVacancyRequest

internal class ExceptionUsersUpdate(
    private val attemptHoursOld: Int,
    private val crmVacancyRequest: List<CrmVacancyRequest>
) {
    suspend operator fun invoke(state: HoursState) = when (state) {
        is HoursState.Processing -> state.setExceptionUsers(attemptHoursOld, crmVacancyRequest)
        else -> state
    }
}
