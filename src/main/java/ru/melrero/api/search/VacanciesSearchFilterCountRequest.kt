/*
 * Wraps one vacancies search query as a filter-count request.
 */
package ru.melrero.api.search

data class VacanciesSearchFilterCountRequest(
    val query: VacanciesSearchQuery
)
