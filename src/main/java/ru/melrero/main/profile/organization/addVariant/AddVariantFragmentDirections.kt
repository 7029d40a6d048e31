/*
 * Builds the navigation actions that leave the add-variant screen; the private constructor leaves
 * the companion functions as the only way in.
 */
package ru.melrero.main.profile.organization.addVariant

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class AddVariantFragmentDirections private constructor() {
  companion object {
    /**
     * Carries only the action id, so the functions selector receives no arguments.
     */
    fun actionAddVariantFragmentToVacancyFunctionsSelectorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addVariantFragment_to_vacancyFunctionsSelectorFragment)

    /**
     * Both of these delegate to the shared main-graph directions rather than screen-local actions.
     */
    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
