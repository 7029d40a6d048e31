/*
 * Describes a vacancies search in which every criterion is nullable. As a data class it compares
 * by value, so equal queries act as the same replica key.
 */
package ru.melrero.api.search

import java.time.LocalDate
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.CategoryId
import ru.melrero.domain.events.AgeRestriction
import ru.melrero.domain.vacancy.VacancyRequirements

/**
 * A null set and an empty set are unequal, so they form distinct keys.
 */
data class VacanciesSearchQuery(
    val categories: PersistentSet<CategoryId>?,
    val requirements: PersistentSet<VacancyRequirements>?,
    val query: String?,
    val fromDate: LocalDate?,
    val toDate: LocalDate?,
    val ageRestriction: AgeRestriction?,
)
