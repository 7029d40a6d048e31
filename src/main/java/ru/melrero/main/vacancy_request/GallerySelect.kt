/*
 * Reducer holding a picked image Uri; invoking it replaces any gallery state with a selection of
 * that Uri.
 */
package ru.melrero.main.vacancy_request

import android.net.Uri

import ru.melrero.image_picker.GalleryState

internal class GallerySelect(private val uri: Uri) : (GalleryState) -> GalleryState {
    override fun invoke(state: GalleryState): GalleryState = GalleryState.Selection.select(uri)
}
