/*
 * Holds a check-in body together with the target vacancy id and an active flag.
 */
package ru.melrero.main.vacancy.states

import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.domain.VacancyId

data class CheckInRequest(
    val checkInBody: VacancyApi.CheckInByVacancyBody,
    val vacancyId: VacancyId,
    val isActive: Boolean
)
