/*
 * Removes the regulation from Input states; other states are returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

internal fun EditOrganizationState.removeRegulation() = when (this) {
    is EditOrganizationState.Input -> removeRegulation()
    else -> this
}
