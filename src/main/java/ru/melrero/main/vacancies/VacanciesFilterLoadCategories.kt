/*
 * Sends an update to the fragment's state agent that requests data loading with the given initial
 * category ids, which may be null.
 */
package ru.melrero.main.vacancies

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.CategoryId

fun VacanciesFilterFragment.sendLoadCategories(initialCategoryIds: PersistentSet<CategoryId>?) {
    // Only Idle starts loading; any other state is returned unchanged, so a repeated call does not
    // restart loading.
    state.agent.send { value ->
        when (value) {
            is VacanciesFilterState.Idle -> value.requestDataLoading(initialCategoryIds)
            else -> value
        }
    }
}
