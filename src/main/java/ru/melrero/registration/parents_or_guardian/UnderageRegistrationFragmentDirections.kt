/*
 * Supplies NavDirections for leaving the underage registration screen: two argument-free actions
 * by id and two forwarded from MainNavigationDirections.
 */
package ru.melrero.registration.parents_or_guardian

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion's factory functions as the only entry points.
 */
class UnderageRegistrationFragmentDirections private constructor() {

    companion object {
        fun registrationUnderageRegistrationToCheckEmail(): NavDirections {
            return ActionOnlyNavDirections(R.id.registration__underage_registration__to__check_email)
        }

        fun registrationUnderageRegistrationToAccountDisabled(): NavDirections {
            return ActionOnlyNavDirections(R.id.registration__underage_registration__to__account_disabled)
        }

        /**
         * These forward to MainNavigationDirections unchanged, so callers get the same directions
         * from either class.
         */
        fun toPublicProfileFragment(): NavDirections {
            return MainNavigationDirections.toPublicProfileFragment()
        }

        fun actionToPublicProfile(): NavDirections {
            return MainNavigationDirections.actionToPublicProfile()
        }
    }

}
