/*
 * Supplies the navigation directions available from the vacancies search filter screen: one
 * action, identified by its resource id, leads to the empty search destination, and two delegate
 * to the shared MainNavigationDirections.
 */
package ru.melrero.main.search.vacancies.filter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor means the class is used only through its companion functions.
 */
class VacanciesSearchFilterFragmentDirections private constructor() {
  companion object {
    fun mainVacanciesSearchFilterToSearchEmpty(): NavDirections =
        ActionOnlyNavDirections(R.id.main__vacancies_search_filter__to__search_empty)

    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
