/*
 * Builds NavDirections for actions that start at the favorites screen. The private constructor
 * leaves the companion functions as the only entry point. Two of them wrap favorites action ids
 * without arguments, and two delegate to MainNavigationDirections.
 */
package ru.melrero.main.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class FavoritesPagerFragmentDirections private constructor() {
	companion object {
		/**
		 * This carries only the action id; any vacancy id has to be supplied some other way.
		 */
		fun mainProfileFavoritesToMainVacancy(): NavDirections =
			ActionOnlyNavDirections(R.id.main__profile___favorites__to__main__vacancy)

		fun mainProfileFavoritesToMainEvent(): NavDirections =
			ActionOnlyNavDirections(R.id.main__profile___favorites__to__main__event)

		fun toPublicProfileFragment(): NavDirections =
			MainNavigationDirections.toPublicProfileFragment()

		fun actionToPublicProfile(): NavDirections =
			MainNavigationDirections.actionToPublicProfile()
	}
}
