/*
 * Copies the image picked during a gallery internalization into the given file as JPEG, then marks
 * that internalization successful in the fragment's input state.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.main.vacancy_request.states.VacancyRequestState
import java.io.File

import common.library.android.image.internalization.ImageInternalizer
import common.library.android.string.rString
import common.library.core.data.MimeType

import ru.melrero.R
import ru.melrero.core.error.UserVisibleException
import ru.melrero.image_picker.GalleryState

internal class InternalizeGalleryImage(
    private val fragment: VacancyRequestFragment,
    private val internalization: GalleryState.Internalization,
    private val file: File
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.run {
            // Uses the fragment's own imageInternalizer; a null result falls through to the state
            // update, while each listed error aborts with a user-visible unsupported-format
            // message.
            when (imageInternalizer.internalize(internalization.selectedImage, file, MimeType.Image.jpeg)) {
                null -> { /* nop */
                }
                ImageInternalizer.Error.InvalidInputSource,
                ImageInternalizer.Error.UnsupportedInputFormat,
                ImageInternalizer.Error.UnsupportedOutputFormat,
                -> throw UserVisibleException(R.string.error_unsupported_file_format.rString)
            }
            // Reached only when internalization did not throw; SendWhenInputGalleryUpdate returns
            // Any?, so its result is cast back to VacancyRequestState for the agent.
            state.agent.send { SendWhenInputGalleryUpdate(file)(it) as VacancyRequestState }
        }
    }
}
