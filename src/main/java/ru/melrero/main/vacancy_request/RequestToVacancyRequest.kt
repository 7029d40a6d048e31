/*
 * Holds a vacancy together with the result key that accompanies it.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.Vacancy

data class RequestToVacancyRequest(
    val resultKey: String,
    val vacancy: Vacancy
)
