/*
 * Navigation directions for the not-found dialog: a fixed action to the main events destination,
 * plus two profile directions taken unchanged from the global MainNavigationDirections.
 */
package ru.melrero.main.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

public class RequestNotFoundDialogFragmentDirections private constructor() {
  public companion object {
    public
        fun actionRequestNotFoundDialogFragmentToMainEvents(): NavDirections =
        ActionOnlyNavDirections(R.id.action_requestNotFoundDialogFragment_to_main__events)

    public fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
