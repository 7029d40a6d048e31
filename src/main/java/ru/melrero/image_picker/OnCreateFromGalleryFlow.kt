/*
 * Collecting this flow collects the source through OnCreateFromGalleryCollector, so it yields only
 * gallery selections.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateFromGalleryFlow(
    private val source: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(OnCreateFromGalleryCollector(collector))
    }
}
