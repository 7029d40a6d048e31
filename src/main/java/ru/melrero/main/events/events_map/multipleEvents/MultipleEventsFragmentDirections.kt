/*
 * Builds navigation actions for the multiple-events screen. One action is local and built from its
 * id, and two delegate to shared main-navigation actions. The private constructor leaves only the
 * companion's factories usable.
 */
package ru.melrero.main.events.events_map.multipleEvents

import android.annotation.SuppressLint

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

class MultipleEventsFragmentDirections private constructor() {

    companion object {
        /**
         * This action carries no arguments, only the action id.
         */
        @SuppressLint("RestrictedApi")
        fun multipleEventsFragmentToMainEvent(): NavDirections =
            ActionOnlyNavDirections(R.id.multipleEventsFragment__to__main__event)

        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
