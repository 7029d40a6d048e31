/*
 * A cold flow that turns camera selections into their gallery states. Each collect call collects
 * upstream again through a fresh mapping collector.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.image_picker.ImagePickerState.Selection.FromCamera

internal class CameraStateMapFlow(
    private val upstream: Flow<FromCamera>
) : Flow<GalleryState> {

    override suspend fun collect(collector: FlowCollector<GalleryState>) {
        upstream.collect(CameraStateMapCollector(collector))
    }
}
