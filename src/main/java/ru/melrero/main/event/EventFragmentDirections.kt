/*
 * Builds the navigation directions used from the event screen. Most factories wrap a fixed action
 * id in ActionOnlyNavDirections, which carries no arguments, and two delegate to
 * MainNavigationDirections.
 */
package ru.melrero.main.event

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
public class EventFragmentDirections private constructor() {
  public companion object {
    public fun mainEventToAddVacancyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.main__event__to_addVacancyFragment)

    public fun mainEventToAddVariantFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.main__event__to_addVariantFragment)

    public fun mainEventToMainMap(): NavDirections =
        ActionOnlyNavDirections(R.id.main__event__to__main__map)

    public fun mainEventToAuthorization(): NavDirections =
        ActionOnlyNavDirections(R.id.main__event__to__authorization)

    public fun mainEventToMainVacancy(): NavDirections =
        ActionOnlyNavDirections(R.id.main__event__to__main__vacancy)

    public fun mainEventToMainOrganization(): NavDirections =
        ActionOnlyNavDirections(R.id.main__event__to__main__organization)

    /**
     * These two use the shared main graph's directions rather than event-specific action ids.
     */
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
