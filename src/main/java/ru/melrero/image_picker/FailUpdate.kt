/*
 * A state transform that marks an in-progress internalization as failed with the held exception
 * and returns any other gallery state unchanged.
 */
package ru.melrero.image_picker

import ru.melrero.image_picker.GalleryState.Internalization

private class FailUpdate(
    private val exception: Exception
) : (GalleryState) -> GalleryState {

    override fun invoke(gallery: GalleryState): GalleryState {
        return when (gallery) {
            is Internalization -> gallery.fail(exception)
            else -> gallery
        }
    }
}
