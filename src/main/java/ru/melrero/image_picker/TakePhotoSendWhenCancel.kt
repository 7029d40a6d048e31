/*
 * Cancels a Selection picker state and returns any other state unchanged.
 */
package ru.melrero.image_picker

internal fun takePhotoSendWhenCancel(state: ImagePickerState): ImagePickerState {
    return if (state is ImagePickerState.Selection) {
        state.cancel()
    } else {
        state
    }
}
