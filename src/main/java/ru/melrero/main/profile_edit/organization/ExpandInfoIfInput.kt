/*
 * Toggles info expansion on an Input state and returns any other state unchanged.
 */
package ru.melrero.main.profile_edit.organization

private suspend fun ExpandInfoIfInput(state: ProfileOrganizationEditState) =
    when (state) {
        is ProfileOrganizationEditState.Input -> state.changeInfoExpanding()
        else -> state
    }
