/*
 * Builds an agent transition that stores the editable's text as the description in an Input state
 * and returns any other state unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.text.Editable

internal fun sendWhenInputDescription(editable: Editable?): suspend (EditOrganizationState) -> EditOrganizationState =  { state ->
	when (state) {
		is EditOrganizationState.Input -> {
			state.inputDescription(editable.toString())
		}
		else -> state
	}
}
