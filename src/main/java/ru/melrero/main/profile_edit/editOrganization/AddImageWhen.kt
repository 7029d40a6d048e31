/*
 * Adds the picked image's file to an Input state as a new image item. Any other state is returned
 * unchanged. The state is passed in, so it can be applied to whatever state is current.
 */
package ru.melrero.main.profile_edit.editOrganization

import ru.melrero.image_picker.ImagePickerResult
import ru.melrero.main.profile_edit.editOrganization.adapter.ItemImage

internal class AddImageWhen(
    private val result: ImagePickerResult
) {
    suspend operator fun invoke(it: EditOrganizationState): EditOrganizationState {
        return when (it) {
            is EditOrganizationState.Input ->
                it.addImage(ItemImage.Image(result.file))

            else -> it
        }
    }
}
