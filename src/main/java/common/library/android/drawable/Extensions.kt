/*
 * Helpers that size a Drawable to its own intrinsic dimensions or toggle one state flag on it.
 */
package common.library.android.drawable

import android.graphics.drawable.Drawable
import android.util.StateSet

fun Drawable.setIntrinsicBounds(): Unit = setBounds(0, 0, intrinsicWidth, intrinsicHeight)

/**
 * Passing false sets StateSet.NOTHING, which clears every state, not only the checked one.
 */
fun Drawable.setCheckedOrNothing(checked: Boolean) {
    setState(if (checked) intArrayOf(android.R.attr.state_checked) else StateSet.NOTHING)
}

fun Drawable.setSelectedOrNothing(checked: Boolean) {
    setState(if (checked) intArrayOf(android.R.attr.state_selected) else StateSet.NOTHING)
}
