/*
 * Navigation directions for the vacancies filter screen. There is one local action to the
 * vacancies screen, and two profile actions are forwarded to the shared main graph.
 */
package ru.melrero.main.vacancies

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

@Suppress(
  "UNCHECKED_CAST",
  "ClassName",
  "RedundantVisibilityModifier",
)
public class VacanciesFilterFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries no arguments, so the action id alone is enough.
     */
    public fun mainVacanciesFilterToMainVacancies(): NavDirections = ActionOnlyNavDirections(R.id.main__vacancies_filter__to__main__vacancies)

    public fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
