/*
 * Builds an agent transition that calls isCheckAllCategories on an Input state and returns any
 * other state unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

internal fun sendWhenIsCheckAllCategories(): suspend (EditOrganizationState) -> EditOrganizationState = { state ->
	when (state) {
		is EditOrganizationState.Input -> {
			state.isCheckAllCategories()
		}
		else -> state
	}
}
