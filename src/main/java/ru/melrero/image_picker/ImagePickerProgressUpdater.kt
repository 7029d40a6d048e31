/*
 * Shows or hides the fragment's progress view from one boolean, so callers need not touch the
 * binding.
 */
package ru.melrero.image_picker

import common.library.android.widget.isGoneVisible
class ImagePickerProgressUpdater(
    private val fragment: ImagePickerFragment,
) {
    fun update(visible: Boolean) {
        fragment.binding.imagePickerProgress.isGoneVisible = visible
    }
}
