package common.library.android.dialog

import common.library.android.string.getRString

/**
 * Cancel uses the neutral slot, not the negative one, so it can appear alongside noButton.
 */
fun DialogBuilder.SetButtons.cancelButton(action: () -> Unit): DialogBuilder.SetButtons =
    neutralButton(getRString(android.R.string.cancel), action)

fun DialogBuilder.SetButtons.okButton(action: () -> Unit): DialogBuilder.SetButtons =
    positiveButton(getRString(android.R.string.ok), action)

fun DialogBuilder.SetButtons.noButton(action: () -> Unit): DialogBuilder.SetButtons =
    negativeButton(getRString(android.R.string.no), action)

/**
 * Shares the positive slot with okButton; whichever is called last replaces the other.
 */
fun DialogBuilder.SetButtons.yesButton(action: () -> Unit): DialogBuilder.SetButtons =
    positiveButton(getRString(android.R.string.yes), action)
