/*
 * Turns edited full-name text into a string and applies it to Input states; other states stay
 * unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.text.Editable

internal fun EditOrganizationState.inputOrganizationFullName(name: Editable?): EditOrganizationState =
    when (this) {
        is EditOrganizationState.Input -> inputOrganizationFullName(name.toString())
        else -> this
    }
