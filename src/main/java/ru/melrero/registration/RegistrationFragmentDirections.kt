/*
 * Builds the NavDirections that the registration screen passes to navigation to reach other
 * destinations. Most factories wrap a fixed action id with no arguments. The web-view route also
 * carries a title in a Bundle. The two public-profile routes hand off to MainNavigationDirections.
 */
package ru.melrero.registration

import android.os.Bundle
import androidx.`annotation`.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class RegistrationFragmentDirections private constructor() {
  /**
   * Only this route takes an argument, the title. As a data class, two instances with the same
   * title compare equal.
   */
  private data class RegistrationToAuthorizationWebView(
    val title: String
  ) : NavDirections {
    override val actionId: Int = R.id.registration__to__authorizationWebView

    /**
     * Builds a fresh Bundle on each read and stores the title under the key "title", which the
     * destination must read back under that same key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    @CheckResult
    fun registrationToCheckEmail(): NavDirections =
        ActionOnlyNavDirections(R.id.registration__to__check_email)

    @CheckResult
    fun registrationToAccountDisabled(): NavDirections =
        ActionOnlyNavDirections(R.id.registration__to__account_disabled)

    @CheckResult
    fun registrationToMainOverview(): NavDirections =
        ActionOnlyNavDirections(R.id.registration__to__main__overview)

    @CheckResult
    fun registrationToRegistrationUnderageRegistration(): NavDirections =
        ActionOnlyNavDirections(R.id.registration__to__registration__underage_registration)

    @CheckResult
    fun registrationToAuthorizationWebView(title: String): NavDirections =
        RegistrationToAuthorizationWebView(title)

    @CheckResult
    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    @CheckResult
    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
