/*
 * Copies the selected image into the given file as JPEG, then marks the internalization done in
 * the fragment's shared state. Failures come back as an error value, and each listed error becomes
 * a user-visible exception that ends the call before any state update.
 */
package ru.melrero.image_picker

import common.library.android.image.internalization.ImageInternalizer
import common.library.android.string.rString
import common.library.core.data.MimeType
import java.io.File
import ru.melrero.R
import ru.melrero.core.error.UserVisibleException
import ru.melrero.image_picker.GalleryState.Internalization

internal class InternalizeAndSend(
    private val fragment: ImagePickerFragment,
    private val internalization: Internalization,
    private val file: File
) : suspend () -> Unit {

    override suspend fun invoke() {
        val error = fragment.imageInternalizer.internalize(
            internalization.selectedImage, file, MimeType.Image.jpeg
        )
        // Null means the file was written, and every listed error is reported to the user as an
        // unsupported format.
        when (error) {
            null -> Unit
            ImageInternalizer.Error.InvalidInputSource,
            ImageInternalizer.Error.UnsupportedInputFormat,
            ImageInternalizer.Error.UnsupportedOutputFormat ->
                throw UserVisibleException(R.string.error_unsupported_file_format.rString)
        }

        val state = fragment.state
        // Only a selection in progress gets its internalization marked as done
        state.agent.send { current ->
            if (current is ImagePickerState.Selection) {
                // The companion scope supplies tryUpdateGalleryState. The gallery is marked
                // successful only if it is still internalizing, because it may have changed while
                // the file was written.
                with(ImagePickerFragment) {
                    current.tryUpdateGalleryState {
                        if (it is Internalization) it.success(file) else it
                    }
                }
            } else {
                current
            }
        }
    }
}
