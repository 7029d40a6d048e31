/*
 * Stores the picked image's file in a Choice state; any other state passes through unchanged.
 */
package ru.melrero.main.profile.organization.addEvent

import ru.melrero.image_picker.ImagePickerResult

internal fun AddEventState.withEventImage(
    result: ImagePickerResult
): AddEventState {
    return if(this is AddEventState.Choice) {
        this.inputEventImage(result.file)

    } else this
}
