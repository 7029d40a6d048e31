/*
 * Saves the edited image. It reads the file being edited, logs the click to both analytics
 * managers, and then asks the agent to move the Edit state to success with an output file made by
 * the view for the crop mode.
 */
package ru.melrero.image_picker

import common.library.android.widget.ClickEvent
import common.library.core.images.getBitmapAsFile

internal suspend fun ImagePickerFragment.onSaveClick(
    request: ImagePickerRequest,
    event: ClickEvent
) {
    // If the state is not Edit, or it has no file, the method returns and nothing is logged.
    val fileForEdit = (state.value as? ImagePickerState.Edit)?.fileForEdit
        ?: return
    firebaseAnalyticManager.sendSimpleEvent("image_picker_save_click")
    metricManager.sendSimpleEvent("image_picker_save_click")

    // The state may change before this update runs, so only an Edit state is changed. The file
    // comes from the earlier read.
    state.agent.send {
        when (it) {
            is ImagePickerState.Edit -> when (request.cropMode) {
                CropMode.Avatar -> it.success(
                    binding
                        .imagePickerImageCircle
                        .getCroppedImage(fileForEdit)
                )
                // Both crop modes use the same cropping view.
                CropMode.Other,
                CropMode.Ratio3To4 -> it.success(
                    binding
                        .imagePickerImageOther
                        .getCroppedBitmapAsFile(fileForEdit)
                )
                // With no cropping, the image is written to the file as a bitmap.
                CropMode.None -> it.success(
                    binding.imagePickerImageNone
                        .getBitmapAsFile(fileForEdit)
                )
            }
            else -> it
        }
    }
}
