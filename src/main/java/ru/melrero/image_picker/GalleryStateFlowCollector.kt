package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector], проецирующий абстрактный state пикера на более конкретный [GalleryState].
 */
internal class GalleryStateFlowCollector(
    private val collector: FlowCollector<GalleryState>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other state throws ClassCastException here and ends collection.
        val state = (value as ImagePickerState.Selection.FromGallery).galleryState
        collector.emit(state)
    }
}
