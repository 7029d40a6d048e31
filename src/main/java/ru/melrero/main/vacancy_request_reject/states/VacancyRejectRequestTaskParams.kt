/*
 * Carries the vacancy id and the rejection reason used as a task's parameters.
 */
package ru.melrero.main.vacancy_request_reject.states

import ru.melrero.domain.VacancyId

data class VacancyRejectRequestTaskParams(
    val id: VacancyId,
    val reason: String
)
