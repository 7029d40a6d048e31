/*
 * Builds the NavDirections used to leave the passport edit screen. A private data class carries a
 * PickAddress request to the pick-address destination and packs it into a Bundle under the key
 * "request". The companion object exposes one factory per action, and two of those factories
 * forward to MainNavigationDirections.
 */
package ru.melrero.main.profile_edit.passport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.melrero.MainNavigationDirections
import ru.melrero.R
import ru.melrero.domain.navigation.PickAddress

class PassportEditFragmentDirections private constructor() {
  private data class ActionMainProfileEditPassportEditToPickAddressFragment(
    val request: PickAddress
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_main__profile_edit___passport_edit_to_pickAddressFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type is checked at runtime, trying Parcelable first and then Serializable. If
        // PickAddress implements neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PickAddress::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickAddress::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(PickAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * This is the only factory that takes an argument. A new Bundle is built each time arguments
     * is read.
     */
    public fun actionMainProfileEditPassportEditToPickAddressFragment(request: PickAddress):
        NavDirections = ActionMainProfileEditPassportEditToPickAddressFragment(request)

    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
