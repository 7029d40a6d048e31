/*
 * Pairs a request's id and status with the full vacancy it targets, plus an optional chat URL and
 * cancel and reject reasons.
 */
package ru.melrero.domain.common.vacancy

import ru.melrero.domain.overview.VacancyRequestStatus

public data class VacancyRequest(
    val id: VacancyRequestId,
    val status: VacancyRequestStatus,
    val vacancy: Vacancy,
    val chatUrl: String?,
    val cancelReason: String?,
    val rejectReason: String?
)
