/*
 * Hands binding of the given vacancy to the fragment's bindVacancyRequest.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.domain.vacancy.Vacancy

internal suspend fun bindVacancy(fragment: VacancyRequestFragment, vacancy: Vacancy) {
    fragment.bindVacancyRequest(vacancy)
}
