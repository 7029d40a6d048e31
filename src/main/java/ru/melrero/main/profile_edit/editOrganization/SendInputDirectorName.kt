/*
 * Passes the director name to inputDirectorName only in the Input state; other states are returned
 * unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

fun EditOrganizationState.sendInputDirectorName(directorName: String) = when (this) {
    is EditOrganizationState.Input -> inputDirectorName(directorName)
    else -> this
}
