/*
 * Passes the text to inputResults only in the Input state; a null Editable arrives as the string
 * "null".
 */
package ru.melrero.main.profile_edit.editOrganization

import android.text.Editable

fun EditOrganizationState.sendInputResults(text: Editable?) = when (this) {
    is EditOrganizationState.Input -> inputResults(text.toString())
    else -> this
}
