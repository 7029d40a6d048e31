/*
 * For a Selection picker state, applies the take-photo gallery update. Any other state is returned
 * as is.
 */
package ru.melrero.image_picker

internal fun ImagePickerFragment.takePhotoSendWhen(state: ImagePickerState): ImagePickerState {
    return if (state is ImagePickerState.Selection) {
        // Brings the companion's scope in so that tryUpdateGalleryState resolves.
        with(ImagePickerFragment) {
            state.tryUpdateGalleryState(TakePhotoGalleryStateUpdate(this@takePhotoSendWhen))
        }
    } else {
        state
    }
}
