/*
 * Gallery-state update that selects the fragment's temporary photo URI in Selection and returns
 * any other state unchanged.
 */
package ru.melrero.image_picker

internal class TakePhotoGalleryStateUpdate(
    private val fragment: ImagePickerFragment,
) : (GalleryState) -> GalleryState {

    override fun invoke(state: GalleryState): GalleryState {
        return if (state is GalleryState.Selection) {
            // tempPhotoUri must be set before this runs, or `!!` throws.
            state.select(fragment.tempPhotoUri!!)
        } else {
            state
        }
    }
}
