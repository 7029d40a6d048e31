/*
 * A flow that, when collected, runs the upstream through ImagePickerEditFilterCollector, so
 * collectors receive only Edit states.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImagePickerEditFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ImagePickerEditFilterCollector(collector))
    }
}
