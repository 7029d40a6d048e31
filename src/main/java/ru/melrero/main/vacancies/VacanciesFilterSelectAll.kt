/*
 * Sends an update that selects all categories in Choice state, leaving other states untouched.
 */
package ru.melrero.main.vacancies

fun VacanciesFilterFragment.sendSelectAllCategories() {
    state.agent.send { value ->
        when (value) {
            is VacanciesFilterState.Choice -> value.selectAllCategories()
            else -> value
        }
    }
}
