/*
 * Builds the NavDirections for each action that leaves the organization edit screen. The
 * constructor is private, so callers use only the companion factories. Two factories return
 * ActionOnlyNavDirections that carry just an action id, and two forward to
 * MainNavigationDirections. The address picker action wraps a PickAddress request, and its Bundle
 * is rebuilt each time arguments is read.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import ru.melrero.MainNavigationDirections
import ru.melrero.R
import ru.melrero.domain.navigation.PickAddress

class EditOrganizationFragmentDirections private constructor() {
    /**
     * It is a data class, so two directions with equal requests compare equal. The request is
     * stored under the key "request", and the destination must read it back by that name.
     */
    private data class ActionEditOrganizationFragmentToPickAddressFragment(
        public val request: PickAddress
    ) : NavDirections {
        override val actionId: Int = R.id.action_editOrganizationFragment_to_pickAddressFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This checks the PickAddress class, not the instance. If the class implements
                // neither interface, reading arguments throws.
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
        public fun actionEditOrganizationFragmentToImagePicker(): NavDirections =
                ActionOnlyNavDirections(R.id.action_editOrganizationFragment_to_image_picker)

        public fun
                actionEditOrganizationFragmentToProfileMeOrganizationFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_editOrganizationFragment_to_profileMeOrganizationFragment)

        public fun actionEditOrganizationFragmentToPickAddressFragment(request: PickAddress):
                NavDirections = ActionEditOrganizationFragmentToPickAddressFragment(request)

        public fun toPublicProfileFragment(): NavDirections =
                MainNavigationDirections.toPublicProfileFragment()

        public fun actionToPublicProfile(): NavDirections =
                MainNavigationDirections.actionToPublicProfile()
    }
}
