/*
 * Forwards each age-restriction click from the adapter to the view model, suspending while
 * collecting.
 */
package ru.melrero.main.search.vacancies.filter

internal suspend fun VacanciesSearchFilterFragment.collectAgeRestrictionClicks() =
  adapter
    .onAgeRestrictionClick
    .collect {
      viewModel.onAgeRestrictionClick()
    }
