/*
 * Submits the filter by navigating to the vacancies screen with the chosen category ids. It stops
 * early when the submit button is disabled, the state is not Choice, or the chosen categories are
 * null. It then collects the ids into a persistent set and picks the navigation target by request
 * kind.
 */
package ru.melrero.main.vacancies

import androidx.navigation.fragment.findNavController
import common.library.core.collection.create
import common.library.core.contract.unreachable
import kotlinx.collections.immutable.PersistentSet
import ru.melrero.R
import ru.melrero.domain.CategoryId

fun VacanciesFilterFragment.submitFilter(request: VacanciesRequest) {

    // Ignores submits while the button is disabled.
    if (!binding.filterSubmit.isEnabled) return

    val state = state.value

    if (state !is VacanciesFilterState.Choice) return

    val chosenCategories = state.chosenCategories ?: return

    // An empty choice is passed on as no category filter at all
    val categoryIds =
        if (chosenCategories.isEmpty()) null
        else {
            var ids: PersistentSet<CategoryId> = chosenCategories.create()

            chosenCategories.forEach { category ->
                ids = ids.add(category.id)
            }

            ids
        }

    // Any request other than these two kinds ends in unreachable().
    when (request) {

        is VacanciesRequest.AllVacancies ->
            VacanciesFragment.navigate(findNavController(), bundler)
                .toAllVacancies(R.id.main__vacancies_filter__to__main__vacancies, categoryIds)

        is VacanciesRequest.ActualVacancies ->
            VacanciesFragment.navigate(findNavController(), bundler)
                .toActualVacancies(R.id.main__vacancies_filter__to__main__vacancies, categoryIds)

        else -> unreachable()
    }
}
