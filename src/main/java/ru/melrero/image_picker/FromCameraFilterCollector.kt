/*
 * Passes on only values that are camera selections and drops everything else, including null,
 * before the downstream collector sees it.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.image_picker.ImagePickerState.Selection.FromCamera

internal class FromCameraFilterCollector(
    private val downstream: FlowCollector<FromCamera>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FromCamera) {
            downstream.emit(value)
        }
    }
}
