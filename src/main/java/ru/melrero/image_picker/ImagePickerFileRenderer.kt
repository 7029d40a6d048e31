/*
 * Shows a picked image file on the picker screen, with a layout chosen by the request's crop mode.
 * render first makes the message and save views visible. Each mode then reveals one of three image
 * views, hides the other two and loads the file into the visible one. Each mode also sets or hides
 * the message.
 */
package ru.melrero.image_picker

import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import ru.melrero.R
import ru.melrero.images
import java.io.File

class ImagePickerFileRenderer(
    private val fragment: ImagePickerFragment,
    private val request: ImagePickerRequest,
) {

    fun render(file: File) {
        // These defaults hold for every mode unless a branch overrides them; the None branch hides
        // the message again, but the save view stays visible.
        fragment.binding.imagePickerMessage.isGoneVisible = true
        fragment.binding.imagePickerSave.isGoneVisible = true

        // Ratio3To4 shares the Other layout and message, so the two differ only outside this
        // renderer.
        when (request.cropMode) {
            CropMode.Avatar -> {
                fragment.binding.imagePickerImageCircle.visible()
                fragment.binding.imagePickerImageOther.gone()
                fragment.binding.imagePickerImageNone.gone()

                fragment
                    .images
                    .load(file)
                    .into(fragment.binding.imagePickerImageCircle)
                fragment.binding.imagePickerMessage.visible()
                fragment.binding.imagePickerMessage.text =
                    fragment.getString(R.string.profile_image_picker_message)

                // Only Avatar mode attaches a listener here, and it goes on the circle image; the
                // other modes attach none.
                fragment.binding.imagePickerImageCircle.setActionListener(SaveButtonActionListener(fragment))
            }

            CropMode.Other, CropMode.Ratio3To4 -> {
                fragment.binding.imagePickerMessage.visible()
                fragment.binding.imagePickerMessage.text =
                    fragment.getString(R.string.profile_image_picker_message_variant)

                fragment.binding.imagePickerImageOther.visible()
                fragment.binding.imagePickerImageCircle.gone()
                fragment.binding.imagePickerImageNone.gone()
                fragment
                    .images
                    .load(file)
                    .into(fragment.binding.imagePickerImageOther)
            }

            CropMode.None -> {
                // Undoes the visibility set at the top of render, so in None mode only the image
                // and the save view show.
                fragment.binding.imagePickerMessage.gone()
                fragment.binding.imagePickerImageOther.gone()
                fragment.binding.imagePickerImageCircle.gone()
                fragment.binding.imagePickerImageNone.visible()

                fragment
                    .images
                    .load(file)
                    .into(fragment.binding.imagePickerImageNone)
            }
        }
    }
}
