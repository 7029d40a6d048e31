/*
 * Shorthands that fill button slots with platform android.R.string labels; ok and yes both use the
 * positive slot, so the later call replaces the earlier one.
 */
package common.library.android.dialog

import common.library.android.string.rString

/**
 * Cancel goes in the neutral slot, not the negative one.
 */
fun DialogBuilder.SetButtons.cancelButton(action: () -> Unit): DialogBuilder.SetButtons =
    neutralButton(android.R.string.cancel.rString, action)

fun DialogBuilder.SetButtons.okButton(action: () -> Unit): DialogBuilder.SetButtons =
    positiveButton(android.R.string.ok.rString, action)

fun DialogBuilder.SetButtons.noButton(action: () -> Unit): DialogBuilder.SetButtons =
    negativeButton(android.R.string.no.rString, action)

fun DialogBuilder.SetButtons.yesButton(action: () -> Unit): DialogBuilder.SetButtons =
    positiveButton(android.R.string.yes.rString, action)
