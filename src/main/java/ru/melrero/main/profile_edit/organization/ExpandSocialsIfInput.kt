/*
 * Toggles socials expansion on an Input state and returns any other state unchanged.
 */
package ru.melrero.main.profile_edit.organization

private suspend fun ExpandSocialsIfInput(state: ProfileOrganizationEditState) =
    when (state) {
        is ProfileOrganizationEditState.Input -> state.changeSocialsExpanding()
        else -> state
    }
