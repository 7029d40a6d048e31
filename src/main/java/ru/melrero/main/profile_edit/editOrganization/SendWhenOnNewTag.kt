/*
 * Builds an agent transition that adds the given tag to an Input state and returns other states
 * unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

internal fun sendWhenOnNewTag(tag: String): suspend (EditOrganizationState) -> EditOrganizationState = { state ->
	when (state) {
		is EditOrganizationState.Input -> {
			state.addTag(tag)
		}
		else -> state
	}
}
