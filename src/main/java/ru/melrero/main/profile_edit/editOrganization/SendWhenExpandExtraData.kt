/*
 * Builds an agent transition that applies expandExtraData to an Input state and returns other
 * states unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

internal fun sendWhenExpandExtraData(): suspend (EditOrganizationState) -> EditOrganizationState = { state ->
	when (state) {
		is EditOrganizationState.Input -> {
			state.expandExtraData()
		}
		else -> state
	}
}
