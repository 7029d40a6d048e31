/*
 * Forwards to expandDirectors only when in the Input state; any other state is returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

fun EditOrganizationState.sendExpandDirectors() = when (this) {
    is EditOrganizationState.Input -> expandDirectors()
    else -> this
}
