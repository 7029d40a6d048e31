/*
 * A cold flow that narrows gallery states to selections. Each collect wraps the caller's collector
 * in a new filtering collector.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectionFilterFlow(
    private val upstream: Flow<GalleryState>
) : Flow<GalleryState.Selection> {
    override suspend fun collect(collector: FlowCollector<GalleryState.Selection>) {
        upstream.collect(SelectionFilterCollector(collector))
    }
}
