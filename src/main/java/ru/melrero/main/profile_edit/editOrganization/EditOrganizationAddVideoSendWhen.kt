/*
 * Appends one new ItemVideo, built from fixed default values, to the video list when the state is
 * Input; any other state is returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import ru.melrero.main.profile_edit.editOrganization.adapter.ItemVideo

class EditOrganizationAddVideoSendWhen : suspend (EditOrganizationState) -> EditOrganizationState {
    override suspend fun invoke(state: EditOrganizationState): EditOrganizationState {
        return if (state is EditOrganizationState.Input) {
            state.addVideoItem(ItemVideo(0L, ""))
        } else {
            state
        }
    }
}
