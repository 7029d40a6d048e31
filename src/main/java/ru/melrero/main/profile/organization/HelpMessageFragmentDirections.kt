/*
 * Builds navigation directions for leaving the organization status help screen. The first two wrap
 * generated action ids in ActionOnlyNavDirections, which carries no arguments. The last two
 * delegate to the main graph's directions.
 */
package ru.melrero.main.profile.organization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion's functions as the only way to use this type.
 */
class HelpMessageFragmentDirections private constructor() {
    companion object {
        fun actionOrganizationStatusHelpFragmentToProfileMeOrganizationFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_organizationStatusHelpFragment_to_profileMeOrganizationFragment)
        }

        fun actionOrganizationStatusHelpFragmentToMainProfileMe(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_organizationStatusHelpFragment_to_main__profile_me)
        }

        fun toPublicProfileFragment(): NavDirections {
            return MainNavigationDirections.toPublicProfileFragment()
        }

        fun actionToPublicProfile(): NavDirections {
            return MainNavigationDirections.actionToPublicProfile()
        }
    }
}
