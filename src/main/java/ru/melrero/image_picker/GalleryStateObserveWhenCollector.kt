/*
 * Forwards only camera selections from an untyped stream to the wrapped collector and drops every
 * other value.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

internal class GalleryStateObserveWhenCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is ImagePickerState.Selection.FromCamera) {
            collector.emit(value)
        }
    }
}
