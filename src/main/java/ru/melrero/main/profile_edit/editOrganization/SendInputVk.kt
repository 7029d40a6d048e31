/*
 * Passes the text to inputVk only in the Input state; a null Editable arrives as the string
 * "null".
 */
package ru.melrero.main.profile_edit.editOrganization

import android.text.Editable

fun EditOrganizationState.sendInputVk(vkUrl: Editable?) = when (this) {
    is EditOrganizationState.Input -> inputVk(vkUrl.toString())
    else -> this
}
