/*
 * Builds NavDirections for the navigation actions leaving the requests screen, each carrying only
 * an action id and no arguments.
 */
package ru.melrero.main.requests

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor blocks instantiation, so callers use the companion functions.
 */
class RequestsFragmentDirections private constructor() {
    companion object {
        fun mainRequestsToMainTask(): NavDirections = ActionOnlyNavDirections(R.id.main__requests__to__main__task)

        fun mainRequestsToMainVacancy(): NavDirections = ActionOnlyNavDirections(R.id.main__requests__to__main__vacancy)

        fun mainRequestsToMainEvent(): NavDirections = ActionOnlyNavDirections(R.id.main__requests__to__main__event)

        fun mainRequestsToEventDetailedFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.main__requests_to_eventDetailedFragment)

        fun actionMainRequestsToRequestsStatusFilterFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_main__requests_to_requestsStatusFilterFragment)

        /**
         * Both profile routes delegate to the graph-wide MainNavigationDirections instead of
         * wrapping an action id for this screen directly.
         */
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
