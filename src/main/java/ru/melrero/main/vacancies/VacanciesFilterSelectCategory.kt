/*
 * Sends an update that selects the given category in Choice state; every other state is kept as it
 * is.
 */
package ru.melrero.main.vacancies

import ru.melrero.domain.Category

fun VacanciesFilterFragment.sendSelectCategory(category: Category) {
    state.agent.send { value ->
        when (value) {
            is VacanciesFilterState.Choice -> value.selectCategory(category)
            else -> value
        }
    }
}
