/*
 * Folds an image-picker result into the edit state: only an Input state takes the picked file's
 * uri as its avatar.
 */
package ru.melrero.main.profile_edit.organization

import ru.melrero.image_picker.ImagePickerResult
import ru.melrero.main.profile_edit.organization.ProfileOrganizationEditState.Input

internal class AvatarInputUpdate(private val result: ImagePickerResult) {

    fun invoke(state: ProfileOrganizationEditState): ProfileOrganizationEditState {
        return if (state is Input) {
            state.inputAvatar(result.file.uri)
        } else {
            // Any non-Input state is returned unchanged, ignoring the picked file.
            state
        }
    }

}
