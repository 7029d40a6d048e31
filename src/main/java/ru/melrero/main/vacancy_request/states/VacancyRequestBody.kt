/*
 * Holds one vacancy request as immutable data: the vacancy's id plus persistent lists of the
 * request's periods, request fields and the domain requirements.
 */
package ru.melrero.main.vacancy_request.states

import kotlinx.collections.immutable.PersistentList

import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Requirement

data class VacancyRequestBody(
    val vacancyId: VacancyId,
    val periods: PersistentList<VacancyApi.VacancyRequestBody.Period>,
    val fields: PersistentList<VacancyApi.VacancyRequestBody.VacancyRequestField>,
    val requirements: PersistentList<Requirement>,
)
