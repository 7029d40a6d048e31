/*
 * Builds argument-free navigation directions for two action IDs; the private constructor leaves
 * only the companion factory methods for callers.
 */
package ru.melrero

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainNavigationDirections private constructor() {

    companion object {
        fun toPublicProfileFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.to_public_profile_fragment,
        )

        fun actionToPublicProfile(): NavDirections = ActionOnlyNavDirections(
            R.id.action__to__public_profile,
        )
    }
}
