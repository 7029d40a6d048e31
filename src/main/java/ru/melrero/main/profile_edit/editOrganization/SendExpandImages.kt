/*
 * Forwards to expandImages only when in the Input state; any other state is returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

fun EditOrganizationState.sendExpandImages() = when (this) {
    is EditOrganizationState.Input -> expandImages()
    else -> this
}
