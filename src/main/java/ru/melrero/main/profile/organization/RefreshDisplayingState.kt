/*
 * Calls refreshAll on a Displaying state and returns any other state unchanged.
 */
package ru.melrero.main.profile.organization

fun ProfilePersonalOrganizationState.refreshDisplayingState(): ProfilePersonalOrganizationState {
    return if (this is ProfilePersonalOrganizationState.Displaying) refreshAll() else this
}
