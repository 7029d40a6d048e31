/*
 * Reacts to a Choice state by refreshing the options menu, passing any DataLoading state through
 * handleAll and rebuilding the adapter's category list.
 */
package ru.melrero.main.vacancies

import kotlinx.collections.immutable.persistentListOf

internal suspend fun VacanciesFilterFragment.onChoice(choice: VacanciesFilterState.Choice) {
  requireActivity().invalidateOptionsMenu()
  state.agent.send { state ->
    when (state) {
      is VacanciesFilterState.DataLoading -> state.handleAll()
      else -> state
    }
  }
  adapter.submitList(
    persistentListOf<VacanciesFilterAdapter.Item>().builder().apply {
      choice.allCategories.forEach { category ->
        add(
          VacanciesFilterAdapter.Item.CategorySelectItem(
            category = category,
            isChecked = choice.chosenCategories.contains(category)
          )
        )
      }
      // Added last and checked only when the chosen categories equal all categories. For example,
      // all [A, B] with chosen [A] gives false.
      add(VacanciesFilterAdapter.Item.SelectAll(choice.chosenCategories == choice.allCategories))
    }.build()
  )
}
