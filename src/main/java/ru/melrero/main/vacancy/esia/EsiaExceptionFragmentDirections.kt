/*
 * Builds navigation directions for the ESIA exception screen: one local action to authorization
 * and two global actions delegated to MainNavigationDirections.
 */
package ru.melrero.main.vacancy.esia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class EsiaExceptionFragmentDirections private constructor() {
  public companion object {
    /**
     * The action carries no arguments, so ActionOnlyNavDirections with the id alone is enough.
     */
    public fun actionEsiaExceptionFragmentToAuthorization(): NavDirections =
        ActionOnlyNavDirections(R.id.action_esiaExceptionFragment_to_authorization)

    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
