/*
 * Moves a valid Input state into processing. Non-Input states and invalid Input states are
 * returned as they are.
 */
package ru.melrero.main.profile_edit.organization

internal suspend fun ProcessingIfValid(state: ProfileOrganizationEditState) =
    when {
        state !is ProfileOrganizationEditState.Input -> state
        !state.isValid() -> state
        else -> state.processing()
    }
