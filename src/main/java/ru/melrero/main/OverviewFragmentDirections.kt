/*
 * Builds the navigation actions that lead away from the overview screen. Each factory wraps a
 * fixed action id in an ActionOnlyNavDirections, which carries no arguments, so callers pass
 * nothing and get a NavDirections ready for navigate. The last two factories do not create their
 * own directions; they return the ones built by MainNavigationDirections.
 */
package ru.melrero.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The constructor is private, so no instances can be made and the companion factories are the only
 * entry points.
 */
class OverviewFragmentDirections private constructor() {
  companion object {
    public fun actionMainOverviewToDobroCenters(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main_overview_to_dobro_centers)

    public fun mainOverviewToMainTasks(): NavDirections =
        ActionOnlyNavDirections(R.id.main_overview_to_main_tasks)

    public fun mainOverviewToMainRequests(): NavDirections =
        ActionOnlyNavDirections(R.id.main__overview__to__main__requests)

    public fun mainOverviewToMainEvents(): NavDirections =
        ActionOnlyNavDirections(R.id.main__overview__to__main__events)

    /**
     * This wraps a different action id from actionMainOverviewToMainEvent further below, so the
     * two are separate actions in the graph.
     */
    public fun mainOverviewToMainEvent(): NavDirections =
        ActionOnlyNavDirections(R.id.main__overview__to__main__event)

    public fun mainOverviewToMainOrganizations(): NavDirections =
        ActionOnlyNavDirections(R.id.main__overview__to__main__organizations)

    public fun mainOverviewToMainVacancies(): NavDirections =
        ActionOnlyNavDirections(R.id.main__overview__to__main__vacancies)

    public fun mainOverviewToMainVacancy(): NavDirections =
        ActionOnlyNavDirections(R.id.main__overview__to__main__vacancy)

    public fun mainOverviewToMainOrganization(): NavDirections =
        ActionOnlyNavDirections(R.id.main__overview__to__main__organization)

    /**
     * actionMainOverviewToWebView2 below wraps a separate action id, so the two web view actions
     * are not interchangeable.
     */
    public fun actionMainOverviewToWebView(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__overview_to_webView)

    public fun actionMainOverviewToAllCoursesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__overview_to_allCoursesFragment)

    public fun actionMainOverviewToMainDobroJournal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__overview_to_main__dobro_journal)

    public fun actionMainOverviewToWebView2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__overview_to_webView2)

    public fun actionMainOverviewToCrmEventFunctionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__overview_to_crmEventFunctionsFragment)

    public fun actionMainOverviewToCrmAcceptRejectApplicationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__overview_to_crmAcceptRejectApplicationFragment)

    public fun actionMainOverviewToCrmSetApplicationHoursFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__overview_to_crmSetApplicationHoursFragment)

    public fun actionMainOverviewToAddEventFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__overview_to_addEventFragment)

    public fun actionMainOverviewToMainEvent(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__overview_to_main__event)

    public fun actionMainOverviewToDonorOnboardingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_main__overview_to_donorOnboardingFragment)

    /**
     * This and actionToPublicProfile return whatever MainNavigationDirections builds, so any
     * arguments or ids come from there.
     */
    public fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
