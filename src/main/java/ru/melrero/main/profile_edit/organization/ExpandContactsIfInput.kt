/*
 * Toggles contacts expansion on an Input state and returns any other state unchanged.
 */
package ru.melrero.main.profile_edit.organization

private suspend fun ExpandContactsIfInput(state: ProfileOrganizationEditState) =
    when (state) {
        is ProfileOrganizationEditState.Input -> state.changeContactsExpanding()
        else -> state
    }
