/*
 * Navigation directions for the list screen: one action into the image pager, plus two profile
 * actions that pass through to MainNavigationDirections.
 */
package ru.melrero.media_viewer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

public class MediaViewerListFragmentDirections private constructor() {
  public companion object {
    /**
     * Carries no arguments. The fragment navigates with this action id directly and supplies its
     * own bundled MediaViewerPagerRequest.
     */
    public fun mediaViewerListToMediaViewerImagePager(): NavDirections =
        ActionOnlyNavDirections(R.id.media_viewer___list__to__media_viewer___image_pager)

    public fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    public fun actionToPublicProfile(): NavDirections =
        MainNavigationDirections.actionToPublicProfile()
  }
}
