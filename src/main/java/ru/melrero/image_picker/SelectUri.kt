/*
 * Marks a chosen Uri as selected in the gallery, but only while the picker is in selection.
 */
package ru.melrero.image_picker

import android.net.Uri

internal fun selectUri(state: ImagePickerState, uri: Uri): ImagePickerState {
    return when {
        // `with` brings the members of ImagePickerFragment's companion into scope, so
        // tryUpdateGalleryState can be called here.
        state is ImagePickerState.Selection -> with(ImagePickerFragment) {
            state.tryUpdateGalleryState {
                when (it) {
                    is GalleryState.Selection -> it.select(uri)
                    else -> it
                }
            }
        }
        else -> state
    }
}
