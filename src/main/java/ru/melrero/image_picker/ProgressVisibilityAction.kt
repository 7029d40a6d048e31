/*
 * Shows or hides the fragment's full-screen progress view through its binding, following the given
 * flag.
 */
package ru.melrero.image_picker

import common.library.android.widget.isGoneVisible
internal class ProgressVisibilityAction(private val fragment: ImagePickerFragment) {
    suspend operator fun invoke(visible: Boolean) = with(fragment.binding) {
        imagePickerFullScreenProgress.isGoneVisible = visible
    }
}
