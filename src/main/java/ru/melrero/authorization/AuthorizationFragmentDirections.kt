/*
 * Builds the navigation actions that lead out of the authorization screen, each returned as a
 * NavDirections. Most carry only an action id and no arguments. The web-view action also packs a
 * title into its argument bundle. The two profile routes delegate to MainNavigationDirections, so
 * their ids come from the shared graph.
 */
package ru.melrero.authorization

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
public class AuthorizationFragmentDirections private constructor() {
  private data class AuthorizationToAuthorizationWebView(
    public val title: String
  ) : NavDirections {
    public override val actionId: Int = R.id.authorization__to__authorizationWebView

    public override val arguments: Bundle
      get() {
        // A fresh bundle is built on every read, so no caller shares or mutates another's
        // instance.
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun authorizationToRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.authorization__to_registration)

    public fun authorizationToResetPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.authorization__to__reset_password)

    public fun authorizationToAuthorizationWebView(title: String): NavDirections =
        AuthorizationToAuthorizationWebView(title)

    public fun authorizationToAccountDisabled(): NavDirections =
        ActionOnlyNavDirections(R.id.authorization__to__account_disabled)

    /**
     * Returns the shared graph's action unchanged, so this screen adds no arguments of its own.
     */
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
