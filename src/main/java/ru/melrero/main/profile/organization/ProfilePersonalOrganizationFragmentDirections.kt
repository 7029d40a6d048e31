/*
 * Builds navigation directions that lead away from the personal organization profile screen, with
 * one factory for each destination. Most factories wrap a screen-specific action id in
 * ActionOnlyNavDirections, which holds only that id and no arguments. The last two factories
 * delegate to MainNavigationDirections for actions shared across the graph. Navigation resolves
 * each id against the graph, so every id referenced here must exist as an action there.
 */
package ru.melrero.main.profile.organization

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor blocks instances, so every factory lives in the companion object and is
 * called as ProfilePersonalOrganizationFragmentDirections.actionX().
 */
public class ProfilePersonalOrganizationFragmentDirections private constructor() {
  public companion object {
    /**
     * Each call builds a new direction with an empty arguments bundle, so the destination gets no
     * values from this screen and must load what it needs itself.
     */
    public fun actionProfileMeOrganizationFragmentToMainEvents(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to__main__events)

    public fun actionProfileMeOrganizationFragmentToMainEvent(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to__main__event)

    public fun actionProfileMeOrganizationFragmentToMainProfileMe(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_main__profile_me)

    public fun actionProfileMeOrganizationFragmentToMainProfileMeOrganizationFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_main__profileMeOrganizationFragment)

    public fun actionProfileMeOrganizationFragmentToMediaViewerList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_media_viewer___list)

    public fun actionProfileMeOrganizationFragmentToOrganizationStatusHelpFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_organizationStatusHelpFragment)

    public fun actionProfileMeOrganizationFragmentToProfileOrganizationEditFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_profileOrganizationEditFragment)

    public fun actionProfileMeOrganizationFragmentToOrganizationRequestsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_organizationRequestsFragment)

    public fun actionProfileMeOrganizationFragmentToOrganizationsAllReviews(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_organizationsAllReviews)

    public fun actionProfileMeOrganizationFragmentToAchievementInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_achievementInfoFragment)

    public fun actionProfileMeOrganizationFragmentToAuthorization(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_authorization)

    public fun actionProfileMeOrganizationFragmentToAddEventFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_addEventFragment)

    public fun actionProfileMeOrganizationFragmentToTrophyInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_trophyInfoFragment)

    /**
     * This factory and the profileOrganizationEditFragment one above use different action ids, so
     * each leads to its own destination.
     */
    public fun actionProfileMeOrganizationFragmentToEditOrganizationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_editOrganizationFragment)

    public fun actionProfileMeOrganizationFragmentToBecomeOrganizerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment_to_becomeOrganizerFragment)

    public fun actionProfileMeOrganizationFragmentToMainVacancy(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileMeOrganizationFragment__to_main__vacancy)

    /**
     * This factory delegates to the shared MainNavigationDirections, so the action id and any
     * arguments come from that class rather than from this screen's actions.
     */
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    /**
     * This factory also delegates, and it returns exactly what
     * MainNavigationDirections.actionToPublicProfile builds, which is separate from
     * toPublicProfileFragment above.
     */
    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
