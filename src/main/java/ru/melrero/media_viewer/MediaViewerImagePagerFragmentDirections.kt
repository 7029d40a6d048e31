/*
 * Gives this screen access to the global navigation actions by passing both profile destinations
 * to MainNavigationDirections.
 */
package ru.melrero.media_viewer

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

class MediaViewerImagePagerFragmentDirections private constructor() {
  companion object {
    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
