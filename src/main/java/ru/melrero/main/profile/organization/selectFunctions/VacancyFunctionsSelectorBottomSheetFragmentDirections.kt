/*
 * Exposes this selector's navigation targets by forwarding to actions of the main navigation
 * graph; the private constructor leaves only the companion functions usable.
 */
package ru.melrero.main.profile.organization.selectFunctions

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class VacancyFunctionsSelectorBottomSheetFragmentDirections private constructor() {
  companion object {
    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
