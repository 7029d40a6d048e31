/*
 * Turns an untyped source into a GalleryState flow through OnCreateGalleryStateCollector, with one
 * output for each input.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateGalleryStateFlow(
    private val source: Flow<Any>
) : Flow<GalleryState> {

    override suspend fun collect(collector: FlowCollector<GalleryState>) {
        source.collect(OnCreateGalleryStateCollector(collector))
    }
}
