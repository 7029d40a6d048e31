/*
 * On a selection, opens the system media picker limited to images through the fragment's pickMedia
 * launcher.
 */
package ru.melrero.image_picker

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class PickMediaOnSelection(
    private val fragment: ImagePickerFragment
) {

    suspend operator fun invoke(selection: GalleryState.Selection) {
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        // The pick result arrives through the launcher's registered callback.
        fragment.pickMedia.launch(request)
    }
}
