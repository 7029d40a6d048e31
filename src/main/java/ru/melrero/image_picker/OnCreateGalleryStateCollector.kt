/*
 * Unwraps each gallery selection into its GalleryState and emits that downstream.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateGalleryStateCollector(
    private val collector: FlowCollector<GalleryState>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // A value that is not FromGallery throws ClassCastException here, so upstream must filter
        // first.
        val galleryState = (value as ImagePickerState.Selection.FromGallery).galleryState
        collector.emit(galleryState)
    }
}
