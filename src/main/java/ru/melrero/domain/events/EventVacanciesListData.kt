/*
 * One loaded page of vacancies, whether more pages follow, and the total item count.
 */
package ru.melrero.domain.events

import ru.melrero.domain.Vacancy

data class EventVacanciesListData(
    val vacancies: List<Vacancy>,
    val hasNextPage: Boolean,
    val totalItems: Int
)
