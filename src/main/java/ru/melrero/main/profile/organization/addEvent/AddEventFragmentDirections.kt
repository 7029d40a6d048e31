/*
 * Builds the navigation directions leaving the add-event screen. One action carries a PickAddress
 * request to the address picker, two are plain actions by id, and two delegate to the main graph's
 * directions.
 */
package ru.melrero.main.profile.organization.addEvent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.melrero.MainNavigationDirections
import ru.melrero.R
import ru.melrero.domain.navigation.PickAddress

/**
 * The private constructor leaves the companion factories as the only way to get these directions.
 */
class AddEventFragmentDirections private constructor() {
  private data class ActionCreateOrganizationFragmentToPickAddressFragment(
    val request: PickAddress
  ) : NavDirections {
    override val actionId: Int = R.id.action_createOrganizationFragment_to_pickAddressFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The request is stored under the key request: as a Parcelable when PickAddress implements
        // it, otherwise as a Serializable. If it is neither, reading arguments throws
        // UnsupportedOperationException.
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
    fun actionCreateOrganizationFragmentToPickAddressFragment(request: PickAddress): NavDirections =
        ActionCreateOrganizationFragmentToPickAddressFragment(request)

    fun actionAddEventFragmentToImagePicker(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addEventFragment_to_image_picker)

    fun mainAddEventFragmentToMainProfileMe(): NavDirections =
        ActionOnlyNavDirections(R.id.main_addEventFragment_to_main_profile_me)

    fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
