/*
 * Gives the navigation actions that lead out of the event detail screen, all from static companion
 * methods, since the private constructor allows no instances. The public profile actions reuse the
 * shared ones from MainNavigationDirections, while the four main-section actions wrap a local
 * action id.
 */
package ru.melrero.main.requests

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class EventDetailedFragmentDirections private constructor() {

	companion object {

		fun actionToPublicProfile(): NavDirections {
			return MainNavigationDirections.actionToPublicProfile()
		}

		fun toPublicProfileFragment(): NavDirections {
			return MainNavigationDirections.toPublicProfileFragment()
		}

		/**
		 * ActionOnlyNavDirections carries only the action id and passes no arguments to the
		 * destination.
		 */
		fun detailedEventToMainMap(): NavDirections {
			return ActionOnlyNavDirections(R.id.detailed__event__to__main__map)
		}

		fun detailedEventToMainOrganization(): NavDirections {
			return ActionOnlyNavDirections(R.id.detailed__event__to__main__organization)
		}

		fun detailedEventToMainProfile(): NavDirections {
			return ActionOnlyNavDirections(R.id.detailed__event__to__main__profile)
		}

		fun detailedEventToMainVacancy(): NavDirections {
			return ActionOnlyNavDirections(R.id.detailed__event__to__main__vacancy)
		}

	}

}
