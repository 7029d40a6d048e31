/*
 * Clears the filter only in Choice state; other states pass through unchanged.
 */
package ru.melrero.main.vacancies

fun VacanciesFilterState.clearFilterChoice(): VacanciesFilterState {
    return when (this) {
        is VacanciesFilterState.Choice -> clearFilter()
        else -> this
    }
}
