/*
 * Navigation directions out of the vacancies screen. The two local actions carry only an action id
 * and no arguments, and the filter handler navigates by that same id with its own bundle. The
 * profile directions are taken from MainNavigationDirections, and the private constructor leaves
 * the companion as the only entry point.
 */
package ru.melrero.main.vacancies

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

public class VacanciesFragmentDirections private constructor() {
  public companion object {
    public fun mainVacanciesToMainVacancy(): NavDirections =
        ActionOnlyNavDirections(R.id.main__vacancies__to__main__vacancy)

    public fun mainVacanciesToMainVacanciesFilter(): NavDirections =
        ActionOnlyNavDirections(R.id.main__vacancies__to__main__vacancies_filter)

    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
