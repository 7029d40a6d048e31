/*
 * Gathers the navigation actions that start from the personal profile screen, each returned as a
 * NavDirections built from a generated action id in R. A NavController resolves such an id from
 * its current destination, so navigating with an action that the current destination's graph does
 * not define throws at run time. Two entries delegate to MainNavigationDirections and take
 * whatever action and arguments that shared object builds, instead of naming an id here.
 */
package ru.melrero.main.profile.personal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion object as the only way in; the class itself is
 * never instantiated.
 */
class PersonalProfileFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries an empty argument bundle, so every screen opened through
         * an ActionOnlyNavDirections entry in this object receives no arguments from it. A target
         * that needs data must obtain it some other way.
         */
        fun actionProfileMeFragmentToAddEventFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileMeFragment_to_addEventFragment)

        fun actionProfileMeFragmentToMainEvents(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileMeFragment_to__main__events)

        fun actionProfileMeFragmentToMainEvent(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileMeFragment_to__main__event)

        fun profileMeFragmentToFriendsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.profileMeFragment_to_friendsFragment)

        fun profileMeFragmentToMyOrganizationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.profileMeFragment_to_myOrganizationsFragment)

        fun mainProfileMeToMainRequests(): NavDirections =
            ActionOnlyNavDirections(R.id.main__profile_me__to__main__requests)

        /**
         * Id segments joined by double underscores are used exactly as generated, so renaming an
         * action in the navigation XML means updating the matching reference here.
         */
        fun mainProfileMeToMainProfileVolunteerBook(): NavDirections =
            ActionOnlyNavDirections(R.id.main__profile_me__to__main__profile___volunteer_book)

        fun mainProfileMeToMainAuthorization(): NavDirections =
            ActionOnlyNavDirections(R.id.main__profile_me__to__main__authorization)

        fun mainProfileMeToMainProfileEdit(): NavDirections =
            ActionOnlyNavDirections(R.id.main__profile_me__to__main__profile_edit)

        /**
         * This id is resolved like any other action, so it works only while the graph keeps an
         * action with this id reachable from the current destination.
         */
        fun mainProfileMeToMainProfileMe(): NavDirections =
            ActionOnlyNavDirections(R.id.main__profile_me__to__main__profile_me)

        fun mainProfileMeToMainProfileFavorites(): NavDirections =
            ActionOnlyNavDirections(R.id.main__profile_me__to__main__profile___favorites)

        fun actionMainProfileToMainProfileComments(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__profile_to__main__profile___comments)

        fun actionMainProfileToMyPosts(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__profile_to__my_posts)

        fun actionMainProfileMeToTrophyInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__profile_me_to_trophyInfoFragment)

        fun actionMainProfileMeToAchievementInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__profile_me_to_achievementInfoFragment)

        /**
         * No image list or start position is passed along with this action.
         */
        fun actionMainProfileMeToMediaViewerImagePager(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__profile_me_to_media_viewer___image_pager)

        // Переход на экран "Профиль организации"
        fun actionMainProfileMeToProfileMeOrganizationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__profile_me_to_profileMeOrganizationFragment)

        fun actionMainProfileMeToBecomeOrganizerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__profile_me_to_becomeOrganizerFragment)
        
        // Переход на экран "Редактировать организацию"
        fun actionMainProfileMeToEditOrganizationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__profile_me_to_editOrganizationFragment)

        fun actionMainProfileMeToEsiaWebViewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_main__profile_me_to_esiaWebViewFragment)

        /**
         * Unlike the entries above, this builds nothing locally and returns
         * MainNavigationDirections' result unchanged.
         */
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        /**
         * Also forwarded to MainNavigationDirections, which owns its action id and any arguments.
         */
        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
