/*
 * Narrows an untyped upstream flow to GalleryState.Internalization values, forwarding matches in
 * order and dropping everything else. Each collect call collects the upstream anew.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.image_picker.GalleryState

internal class InternalizationFilterFlow(
    private val upstream: Flow<Any>
) : Flow<GalleryState.Internalization> {

    override suspend fun collect(collector: FlowCollector<GalleryState.Internalization>) {
        upstream.collect(
            object : FlowCollector<Any> {
                // Non-matching values are skipped silently rather than failing collection.
                override suspend fun emit(value: Any) { if (value is GalleryState.Internalization) {
                    collector.emit(value)
                } }
            }
        )
    }
}
