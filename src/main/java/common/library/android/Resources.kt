/*
 * Looks up the platform status bar height dimension by name and returns it in pixels.
 */
package common.library.android

import android.content.res.Resources

val Resources.statusBarHeightId: Int
    get() = getIdentifier("status_bar_height", "dimen", "android")

val Resources.statusBarHeight: Int
    get() = getDimensionPixelSize(statusBarHeightId)
