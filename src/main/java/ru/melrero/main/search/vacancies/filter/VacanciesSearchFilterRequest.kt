package ru.melrero.main.search.vacancies.filter

/**
 * Объект-обертка, заключающий [filter] и [resultKey]
 */
data class VacanciesSearchFilterRequest(
    val resultKey: String,
    val filter: VacanciesSearchFilter
)
