/*
 * Builds an agent transition that applies expandCategories to an Input state and returns other
 * states unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

internal fun sendWhenExpandCategories(): suspend (EditOrganizationState) -> EditOrganizationState = { state ->
	when (state) {
		is EditOrganizationState.Input -> {
			state.expandCategories()
		}
		else -> state
	}
}
