/*
 * Copies the image picked in the gallery into a new JPEG result file and writes the outcome back
 * into the fragment's state. The work runs in safeRun with processInternalizationFailure as its
 * onError handler. A non-null internalizer error is turned into a user-visible exception, so it
 * takes the same failure path. Both state updates change only an Input state whose gallery is
 * still internalizing and leave any other state as it is.
 */
package ru.melrero.main.task_report

import common.library.android.image.internalization.ImageInternalizer
import common.library.android.string.rString
import common.library.core.data.FileExtension
import common.library.core.data.MimeType

import ru.melrero.R
import ru.melrero.api.error_handler.safeRun
import ru.melrero.core.error.UserVisibleException
import ru.melrero.image_picker.GalleryState

class InternalizeSelectedImageAction(private val fragment: TaskReportFragment):
    suspend (GalleryState.Internalization) -> Unit
{

    override suspend operator fun invoke(internalization: GalleryState.Internalization) {
        val context = fragment.requireContext()
        // The target file is created before internalizing so the internalizer has somewhere to
        // write; the failure path deletes it again.
        val file = TaskReportFragment.createResultFile(context, FileExtension.jpeg)

        fun processInternalizationFailure(cause: Exception) {
            fragment.logger.warning { "Failed to save selected file into internal storage." }
            fragment.state.agent.send {
                when (it) {
                    is TaskReportState.Input -> it.updateGalleryState { galleryState ->
                        when (galleryState) {
                            is GalleryState.Internalization -> galleryState.fail(cause)
                            else -> galleryState
                        }
                    }

                    else -> it
                }
            }
            // The file is deleted after the failure is recorded so that no partial output is left
            // behind.
            file.delete()
        }

        safeRun(onError = ::processInternalizationFailure) {
            val error = fragment.imageInternalizer.internalize(internalization.selectedImage, file,
                MimeType.Image.jpeg)
            when (error) {
                // A null error means success, and control falls through to the success update
                // below.
                null -> Unit
                ImageInternalizer.Error.InvalidInputSource,
                ImageInternalizer.Error.UnsupportedInputFormat,
                ImageInternalizer.Error.UnsupportedOutputFormat ->
                    throw UserVisibleException(R.string.error_unsupported_file_format.rString)
            }

            // This is reached only if nothing above threw, so the file is complete when it is
            // handed to success.
            fragment.state.agent.send {
                when (it) {
                    is TaskReportState.Input -> it.updateGalleryState { galleryState ->
                        when (galleryState) {
                            is GalleryState.Internalization -> galleryState.success(file)
                            else -> galleryState
                        }
                    }

                    else -> it
                }
            }
        }
    }

}
