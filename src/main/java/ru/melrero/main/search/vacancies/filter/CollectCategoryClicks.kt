/*
 * Passes each category click value from the adapter straight to the view model's onCategoryClick.
 */
package ru.melrero.main.search.vacancies.filter

internal suspend fun VacanciesSearchFilterFragment.collectCategoryClicks() =
  adapter.onCategoryItemClick.collect(viewModel::onCategoryClick)
