/*
 * Opens the trophy detail screen, passing the trophy's title, description, image and progress as
 * bundle arguments under fixed string keys.
 */
package ru.melrero.main.profile.achievements

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import ru.melrero.R
import ru.melrero.main.profile.achievements.adapter.TrophiesExpandedAdapter

fun AchievementsFragment.openTrophyInfo(trophy: TrophiesExpandedAdapter.Trophy) {
    val bundle = bundleOf(
        "name" to trophy.item.title,
        "description" to trophy.item.description,
        "imageUrl" to "${trophy.item.image}",
        "progress" to trophy.item.progress
    )

    findNavController().navigate(
        R.id.action_achievementInfoFragment_to_trophyInfoFragment,
        bundle
    )
}
