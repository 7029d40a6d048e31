/*
 * Builds the NavDirections for every navigation action that leaves the create-organization screen.
 * Most actions carry no arguments and wrap a single action id in ActionOnlyNavDirections. The
 * pick-address action instead carries a PickAddress request in its arguments Bundle. The two
 * public-profile actions delegate to MainNavigationDirections, so their ids and arguments are
 * defined there.
 */
package ru.melrero.main.profile.becomeOrganizator

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import ru.melrero.MainNavigationDirections
import ru.melrero.R
import ru.melrero.domain.navigation.PickAddress

/**
 * Never instantiated; callers use only the companion functions.
 */
class CreateOrganizationFragmentDirections private constructor() {

    /**
     * Value type for the pick-address action, so two directions with equal requests compare equal.
     */
    private data class ActionCreateOrganizationFragmentToPickAddressFragment(
        val request: PickAddress
    ) : NavDirections {
        override val actionId = R.id.action_createOrganizationFragment_to_pickAddressFragment

        /**
         * A fresh Bundle is built on every read, holding the request under the key "request".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Parcelable check comes first, so if PickAddress implements both interfaces
                // it is stored as a Parcelable rather than serialized.
                if (Parcelable::class.java.isAssignableFrom(PickAddress::class.java)) {
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PickAddress::class.java)) {
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    // Reached when PickAddress implements neither interface; the failure surfaces
                    // only when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(
                        PickAddress::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionCreateOrganizationFragmentToEditOrganizationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createOrganizationFragment_to_editOrganizationFragment)

        fun actionCreateOrganizationFragmentToProfileMeOrganizationFragmentPopMainProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createOrganizationFragment_to_profileMeOrganizationFragment_pop_main_profile)

        fun actionCreateOrganizationFragmentToProfileMeOrganizationFragmentPopProfileMeOrganisation():
                NavDirections =
            ActionOnlyNavDirections(R.id.action_createOrganizationFragment_to_profileMeOrganizationFragment_pop_profile_me_organisation)

        fun actionCreateOrganizationFragmentSelf(): NavDirections =
            ActionOnlyNavDirections(R.id.action_createOrganizationFragment_self)

        fun actionCreateOrganizationFragmentToPickAddressFragment(request: PickAddress):
                NavDirections = ActionCreateOrganizationFragmentToPickAddressFragment(request)

        /**
         * Both public-profile actions take no arguments here and return whatever
         * MainNavigationDirections builds.
         */
        fun toPublicProfileFragment():
                NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile():
                NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
