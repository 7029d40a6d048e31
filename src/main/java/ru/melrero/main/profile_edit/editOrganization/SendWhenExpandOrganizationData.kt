/*
 * Builds an agent transition that applies expandOrganizationData to an Input state and passes any
 * other state through unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

internal fun sendWhenExpandOrganizationData(): suspend (EditOrganizationState) -> EditOrganizationState = { state ->
	when (state) {
		is EditOrganizationState.Input -> {
			state.expandOrganizationData()
		}
		else -> state
	}
}
