/*
 * Gives the notification settings screen two navigation actions, each returning the matching
 * global direction from MainNavigationDirections; the private constructor leaves only these
 * companion functions usable.
 */
package ru.melrero.main.notifications.notifications_settings

import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections

class NotificationSettingsFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()
        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
