/*
 * Turns edited email text into a string and applies it to Input states; other states stay
 * unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.text.Editable

internal fun EditOrganizationState.inputOrganizationEmail(emailText: Editable?) =
    when (this) {
        is EditOrganizationState.Input -> inputOrganizationEmail(emailText.toString())
        else -> this
    }
