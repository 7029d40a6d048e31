/*
 * Creates a JPEG temp file in the cache directory and launches takePhoto with a FileProvider
 * content URI for that file.
 */
package ru.melrero.image_picker

import androidx.core.content.FileProvider

import java.io.File

internal class TakePhotoOnSelection(
    private val fragment: ImagePickerFragment
) {

    suspend operator fun invoke(selection: GalleryState.Selection) {
        val tmpFile = File.createTempFile("tmp_avatar", ".jpg", fragment.requireContext().cacheDir)

        // This authority must match a declared FileProvider whose paths cover the cache directory.
        fragment.tempPhotoUri = FileProvider.getUriForFile(
            fragment.requireContext(),
            "ru.melrero.provider",
            tmpFile
        )
        fragment.takePhoto.launch(fragment.tempPhotoUri)
    }
}
