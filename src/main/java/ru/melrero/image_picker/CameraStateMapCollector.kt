/*
 * Forwards each camera selection's gallery state downstream, one emission per value, with no
 * filtering.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.image_picker.ImagePickerState.Selection.FromCamera

internal class CameraStateMapCollector(
    private val downstream: FlowCollector<GalleryState>
) : FlowCollector<FromCamera> {
    override suspend fun emit(value: FromCamera) {
        downstream.emit(value.cameraState)
    }
}
