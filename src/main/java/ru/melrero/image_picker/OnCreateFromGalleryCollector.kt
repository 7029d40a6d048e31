/*
 * Passes only gallery selections from an untyped stream on to the wrapped collector and drops
 * other values.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateFromGalleryCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is ImagePickerState.Selection.FromGallery) {
            collector.emit(value)
        }
    }
}
