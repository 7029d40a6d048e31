/*
 * Reloads a Displaying state and passes every other state through unchanged.
 */
package ru.melrero.main.profile.organization

class ReloadDisplayingState {
    fun run(state: ProfilePersonalOrganizationState): ProfilePersonalOrganizationState =
        when (state) {
            is ProfilePersonalOrganizationState.Displaying -> state.reloadAll()
            else -> state
        }
}

/**
 * Gives the same reload for an untyped value, so any non-Displaying value, null included, comes
 * back as it is.
 */
internal fun Any?.reloadDisplayingState(): Any? = if (this is ProfilePersonalOrganizationState.Displaying) {
    reloadAll()
} else {
    this
}
