/*
 * Copies the current text of the website field into an Input state; any other state is returned
 * unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import android.text.Editable

class EditOrganizationWebsiteSendWhen(
    private val editable: Editable?,
) : suspend (EditOrganizationState) -> EditOrganizationState {
    override suspend fun invoke(state: EditOrganizationState): EditOrganizationState {
        return if (state is EditOrganizationState.Input) {
            // The text is read only when this runs, not when the object is built.
            state.inputOrganizationWebsite(editable.toString())
        } else {
            state
        }
    }
}
