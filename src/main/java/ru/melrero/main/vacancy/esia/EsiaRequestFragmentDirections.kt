/*
 * Provides the navigation actions that leave the ESIA request screen. One action goes to the ESIA
 * web view screen. The two public-profile actions pass straight through to the actions of the same
 * names in MainNavigationDirections.
 */
package ru.melrero.main.vacancy.esia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

public class EsiaRequestFragmentDirections private constructor() {
  public companion object {
    public fun actionEsiaRequestFragmentToEsiaWebViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_esiaRequestFragment_to_esiaWebViewFragment)

    public fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
