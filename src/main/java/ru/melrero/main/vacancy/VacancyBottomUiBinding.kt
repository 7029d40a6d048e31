/*
 * Destructures the vacancy-request pair and hands it to the fragment's bottom UI binding, with
 * button type and status text read from the vacancy.
 */
package ru.melrero.main.vacancy

import arrow.core.Tuple2
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest

internal fun VacancyFragment.bindVacancyTuple(tuple: Tuple2<Vacancy, VacancyRequest>) {
    val (vacancy, request) = tuple
    bindVacancyBottomUiPart(vacancy, request, vacancy.requestButtonType, vacancy.statusText)
}
