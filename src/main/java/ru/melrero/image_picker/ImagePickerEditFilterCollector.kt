/*
 * Wraps a downstream collector and forwards ImagePickerState.Edit values to it, silently dropping
 * every other emitted value.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

class ImagePickerEditFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only edit states are passed on
        if (value is ImagePickerState.Edit) {
            collector.emit(value)
        }
    }
}
