/*
 * Resets a Displaying state and returns every other state unchanged, so a state that is not
 * Displaying is never altered.
 */
package ru.melrero.main.profile.organization

class ResetDisplayingState {
    fun run(state: ProfilePersonalOrganizationState): ProfilePersonalOrganizationState =
        when (state) {
            is ProfilePersonalOrganizationState.Displaying -> state.reset()
            else -> state
        }
}
