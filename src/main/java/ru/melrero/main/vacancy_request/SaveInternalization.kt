/*
 * Copies a picked gallery image into a new jpeg result file through InternalizeGalleryImage,
 * guarded by safeRun. On failure it logs a warning, marks an Input state's gallery as failed, and
 * deletes the file.
 */
package ru.melrero.main.vacancy_request

import common.library.core.data.FileExtension
import ru.melrero.api.error_handler.safeRun
import ru.melrero.image_picker.GalleryState
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal suspend fun VacancyRequestFragment.saveInternalization(internalization: GalleryState.Internalization) {
    // The file is created before the attempt so the error handler can delete it.
    val file = VacancyRequestFragment.createResultFile(requireContext(), FileExtension.jpeg)
    safeRun(
        onError = { error ->
            logger.warning { "Failed to save selected file into internal storage." }

            // Only the input state carries a gallery state to update.
            state.agent.send { current ->
                if (current is VacancyRequestState.Input) {
                    current.updateGalleryState(
                        action = FailGalleryStateUpdate(error)
                    )
                } else {
                    // Other states pass through unchanged.
                    current
                }
            }

            file.delete()
        }
    ) { InternalizeGalleryImage(this, internalization, file)() }
}
