/*
 * Opens trophy details by packing the trophy's title, description, image and progress into a
 * bundle and navigating to the trophy info screen.
 */
package ru.melrero.main.crm.request

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.main.profile.achievements.adapter.TrophiesAdapter

/* Trophies */
internal fun CrmVolunteerRequestFragment.openTrophy(trophy: TrophiesAdapter.Trophy) {
    // The image is converted to a string before it goes into the bundle.
    val bundle = bundleOf(
        "name" to trophy.item.title,
        "description" to trophy.item.description,
        "imageUrl" to trophy.item.image.toString(),
        "progress" to trophy.item.progress
    )

    findNavController().navigate(
        R.id.action_crmVolunteerRequestFragment_to_trophyInfoFragment,
        bundle
    )
}
