/*
 * Immutable filter for a vacancies query. Categories are required, and the search text may be
 * null. The date range and requirement ids default to null.
 */
package ru.melrero.main.vacancies

import java.time.LocalDate
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.CategoryId

data class VacanciesByFilterDataParams(
    val categories: PersistentSet<CategoryId>,
    val searchQuery: String?,
    val fromDate: LocalDate? = null,
    val toDate: LocalDate? = null,
    val requirementIds: PersistentSet<Long>? = null,
)
