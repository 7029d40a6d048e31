/*
 * Turns a finished file into a gallery state transition: only an Internalization state is
 * completed with it, and any other state returns unchanged.
 */
package ru.melrero.main.vacancy_request

import java.io.File

import ru.melrero.image_picker.GalleryState

internal class SuccessGalleryStateUpdate(
    private val file: File
) : (GalleryState) -> GalleryState {
    override fun invoke(galleryState: GalleryState): GalleryState {
        return if (galleryState is GalleryState.Internalization) {
            galleryState.success(file)
        } else {
            galleryState
        }
    }
}
