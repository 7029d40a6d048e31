/*
 * Builds navigation actions for the achievements screen that carry no arguments. Two of them point
 * to local actions by resource id. The other two pass straight through to the main graph's
 * directions.
 */
package ru.melrero.main.profile.achievements

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor means no instances are made, so the companion object is the only way in.
 */
class AchievementsFragmentDirections private constructor() {
    companion object {
        fun actionAchievementInfoFragmentToTrophyInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_achievementInfoFragment_to_trophyInfoFragment)

        fun actionAchievementInfoFragmentToMediaViewerImagePager(): NavDirections =
            ActionOnlyNavDirections(R.id.action_achievementInfoFragment_to_media_viewer___image_pager)

        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
