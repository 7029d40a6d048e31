/*
 * A cold flow that, on each collect, passes the upstream through a filtering collector.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow, пропускающий только состояния [ImagePickerState.Selection.FromGallery].
 */
internal class GalleryFilteredSelectionFlow(
    private val flow: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // A new wrapper is made for each collection, so no filter state is shared.
        flow.collect(GalleryFilteredSelectionFlowCollector(collector))
    }
}
