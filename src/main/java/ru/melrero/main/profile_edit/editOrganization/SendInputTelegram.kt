/*
 * Passes the text to inputTelegram only in the Input state, returning other states unchanged; null
 * arrives as "null".
 */
package ru.melrero.main.profile_edit.editOrganization

import android.text.Editable

fun EditOrganizationState.sendInputTelegram(telegramUrl: Editable?) = when (this) {
    is EditOrganizationState.Input -> inputTelegram(telegramUrl.toString())
    else -> this
}
