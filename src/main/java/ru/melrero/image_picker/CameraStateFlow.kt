package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow, проецирующий абстрактный state пикера на более конкретный [GalleryState].
 */
internal class CameraStateFlow(
    private val flow: Flow<Any>
) : Flow<GalleryState> {
    /**
     * Upstream must emit only FromCamera states, or collection fails on the cast.
     */
    override suspend fun collect(collector: FlowCollector<GalleryState>) {
        flow.collect(CameraStateFlowCollector(collector))
    }
}
