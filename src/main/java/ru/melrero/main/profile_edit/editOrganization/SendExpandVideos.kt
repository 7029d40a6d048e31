/*
 * Forwards to expandVideos only when in the Input state; any other state is returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

fun EditOrganizationState.sendExpandVideos() = when (this) {
    is EditOrganizationState.Input -> expandVideos()
    else -> this
}
