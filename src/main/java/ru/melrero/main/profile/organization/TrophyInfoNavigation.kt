/*
 * Navigates from the organization profile to the trophy info screen. It passes the trophy's title,
 * description and image, the image converted to a string, in a bundle.
 */
package ru.melrero.main.profile.organization

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import ru.melrero.R
import ru.melrero.main.profile.achievements.adapter.TrophiesAdapter

internal class TrophyInfoNavigation(private val fragment: ProfilePersonalOrganizationFragment) {

    suspend operator fun invoke(trophy: TrophiesAdapter.Trophy) {
        // Progress is sent as a fixed 100 for every trophy opened from here.
        bundleOf(
            "name" to trophy.item.title,
            "description" to trophy.item.description,
            "imageUrl" to trophy.item.image.toString(),
            "progress" to 100
        ).let { fragment.findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_trophyInfoFragment,it) }
    }

}
