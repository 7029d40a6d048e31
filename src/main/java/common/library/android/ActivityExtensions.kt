package common.library.android

import android.app.Activity

/**
 * This function helps to avoid recreating an inner activity
 */
fun Activity.recreateIfRoot() {
    // Only a top-level activity, whose parent is null, is recreated; an embedded one is left
    // alone.
    if (parent == null) recreate()
}
