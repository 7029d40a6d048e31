/*
 * A cold flow that narrows an untyped upstream to camera selections. Each collect subscribes
 * upstream anew through a filtering collector, so non-matching values never arrive.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.image_picker.ImagePickerState.Selection.FromCamera

internal class FromCameraFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<FromCamera> {
    override suspend fun collect(collector: FlowCollector<FromCamera>) {
        upstream.collect(FromCameraFilterCollector(collector))
    }
}
