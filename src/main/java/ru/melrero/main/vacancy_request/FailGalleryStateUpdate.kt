/*
 * Applies a captured exception as a gallery state transition: only an Internalization state is
 * failed with it, and any other state returns unchanged.
 */
package ru.melrero.main.vacancy_request

import ru.melrero.image_picker.GalleryState

internal class FailGalleryStateUpdate(
    private val exception: Exception
) : (GalleryState) -> GalleryState {
    override fun invoke(galleryState: GalleryState): GalleryState {
        return if (galleryState is GalleryState.Internalization) {
            galleryState.fail(exception)
        } else {
            galleryState
        }
    }
}
