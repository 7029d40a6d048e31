/*
 * Forwards to expandTags only when in the Input state; any other state is returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

fun EditOrganizationState.sendExpandTags() = when (this) {
    is EditOrganizationState.Input -> expandTags()
    else -> this
}
