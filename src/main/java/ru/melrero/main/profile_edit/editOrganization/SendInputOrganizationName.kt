/*
 * Passes the text to inputOrganizationName only in the Input state, returning other states
 * unchanged; a null Editable arrives as the string "null".
 */
package ru.melrero.main.profile_edit.editOrganization

import android.text.Editable

fun EditOrganizationState.sendInputOrganizationName(organizationName: Editable?) = when (this) {
    is EditOrganizationState.Input -> inputOrganizationName(organizationName.toString())
    else -> this
}
