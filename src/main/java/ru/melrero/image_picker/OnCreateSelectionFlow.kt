/*
 * Collecting this flow collects the source through OnCreateSelectionCollector, so only
 * GalleryState selections come out.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSelectionFlow(
    private val source: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(OnCreateSelectionCollector(collector))
    }
}
