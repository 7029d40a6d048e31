/*
 * Collecting this flow collects its source through GalleryStateObserveWhenCollector, so only
 * camera selections reach the caller.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GalleryStateObserveWhenFlow(
    private val source: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(
            GalleryStateObserveWhenCollector(collector)
        )
    }
}
