/*
 * Holds one vacancies search result: the loaded vacancies, their total count, and whether another
 * page follows.
 */
package ru.melrero.api.search

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.Vacancy

data class VacanciesSearchListData(
    val vacancies: PersistentList<Vacancy>,
    val totalCount: Long,
    val hasNextPage: Boolean,
)
