/*
 * Carries initial search criteria: categories, tags, vacancy requirements and a text query, each
 * of which may be null.
 */
package ru.melrero.main.search

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category
import ru.melrero.domain.TagId
import ru.melrero.domain.vacancy.VacancyRequirements

data class SearchRequest(
    val categories: PersistentSet<Category>?,
    val tags: PersistentSet<TagId>?,
    val requirements: PersistentSet<VacancyRequirements>?,
    val query: String?
)
