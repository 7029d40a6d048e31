/*
 * Builds an agent transition that removes the given tag from an Input state and returns other
 * states unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

internal fun sendWhenOnRemoveTag(tag: String): suspend (EditOrganizationState) -> EditOrganizationState = { state ->
	when (state) {
		is EditOrganizationState.Input -> {
			state.removeTag(tag)
		}
		else -> state
	}
}
