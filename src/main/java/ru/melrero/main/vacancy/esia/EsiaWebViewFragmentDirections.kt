/*
 * Provides the navigation actions that leave the ESIA web view screen. Two are local actions: one
 * to the ESIA exception screen and one to the main vacancy destination. The two public-profile
 * actions forward to MainNavigationDirections, so they resolve the same way as they do from any
 * other screen.
 */
package ru.melrero.main.vacancy.esia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

public class EsiaWebViewFragmentDirections private constructor() {
  public companion object {
    public fun actionEsiaWebViewFragmentToEsiaExceptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_esiaWebViewFragment_to_esiaExceptionFragment)

    public fun actionEsiaWebViewFragmentToMainVacancy(): NavDirections =
        ActionOnlyNavDirections(R.id.action_esiaWebViewFragment_to_main__vacancy)

    public fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
