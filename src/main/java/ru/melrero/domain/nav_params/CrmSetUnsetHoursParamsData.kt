/*
 * Immutable value holding a vacancy id, an hour count and a persistent list of CRM vacancy
 * requests.
 */
package ru.melrero.domain.nav_params

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.VacancyId

data class CrmSetUnsetHoursParamsData(
    val vacancyId: VacancyId,
    val attemptHours: Int,
    val crmVacancyRequests: PersistentList<CrmVacancyRequest>,
)
