/*
 * Sets the picked image's file as the logo of an Input state. Other states are returned unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

import ru.melrero.image_picker.ImagePickerResult

internal class SendLogoWhen(
    private val result: ImagePickerResult
) {
    /**
     * Only the result's file is used here.
     */
    suspend operator fun invoke(it: EditOrganizationState): EditOrganizationState {
        return when (it) {
            is EditOrganizationState.Input -> it.inputLogo(result.file)

            else -> it
        }
    }
}
