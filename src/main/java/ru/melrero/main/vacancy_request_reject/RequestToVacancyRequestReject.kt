/*
 * Immutable data holder pairing a result key with a vacancy id; data class gives value equality.
 */
package ru.melrero.main.vacancy_request_reject

import ru.melrero.domain.VacancyId

data class RequestToVacancyRequestReject(
    val resultKey: String,
    val vacancyId: VacancyId
)
