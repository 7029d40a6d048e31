/*
 * Nullable accessors for an AlertDialog's three standard buttons by their DialogInterface
 * constants; null when that button is absent or the dialog is not yet shown.
 */
package common.library.android.dialog

import android.content.DialogInterface
import android.widget.Button

import androidx.appcompat.app.AlertDialog

val AlertDialog.neutralButton: Button?
    get() = getButton(DialogInterface.BUTTON_NEUTRAL)

val AlertDialog.positiveButton: Button?
    get() = getButton(DialogInterface.BUTTON_POSITIVE)

val AlertDialog.negativeButton: Button?
    get() = getButton(DialogInterface.BUTTON_NEGATIVE)
