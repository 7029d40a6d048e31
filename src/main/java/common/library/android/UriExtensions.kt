/*
 * Turns a null Uri into Uri.EMPTY so callers always get a non-null value.
 */
package common.library.android

import android.net.Uri

fun Uri?.orEmpty(): Uri = this ?: Uri.EMPTY
