/*
 * Passes the text to inputOk only in the Input state; a null Editable arrives as the string
 * "null".
 */
package ru.melrero.main.profile_edit.editOrganization

import android.text.Editable

fun EditOrganizationState.sendInputOk(okUrl: Editable?) = when (this) {
    is EditOrganizationState.Input -> inputOk(okUrl.toString())
    else -> this
}
