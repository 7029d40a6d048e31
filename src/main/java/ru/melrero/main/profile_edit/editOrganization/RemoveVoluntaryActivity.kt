/*
 * Removes the voluntary activity from Input states; other states are returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

internal fun EditOrganizationState.removeVoluntaryActivity() = when (this) {
    is EditOrganizationState.Input -> removeVoluntaryActivity()
    else -> this
}
