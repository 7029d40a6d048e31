/*
 * Cancels a state in the selection phase and returns other states unchanged.
 */
package ru.melrero.image_picker

internal fun cancelSelection(state: ImagePickerState) =
    if (state is ImagePickerState.Selection) state.cancel() else state
