package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow, проецирующий абстрактный state пикера на более конкретный [GalleryState].
 */
internal class GalleryStateFlow(
    private val flow: Flow<Any>
) : Flow<GalleryState> {
    /**
     * Upstream must emit only FromGallery states, for example through
     * GalleryFilteredSelectionFlow.
     */
    override suspend fun collect(collector: FlowCollector<GalleryState>) {
        flow.collect(GalleryStateFlowCollector(collector))
    }
}
