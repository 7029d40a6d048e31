/*
 * Forwards to expandSocialNetworks only when in the Input state; any other state is returned
 * unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

fun EditOrganizationState.sendExpandSocialNetworks() = when (this) {
    is EditOrganizationState.Input -> expandSocialNetworks()
    else -> this
}
