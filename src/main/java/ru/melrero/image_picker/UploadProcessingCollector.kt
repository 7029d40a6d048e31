/*
 * Maps each emitted picker state to whether it is UploadProcessing, so a Selection state gives
 * false.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

class UploadProcessingCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not an ImagePickerState fails the cast and throws.
        collector.emit(value as ImagePickerState is ImagePickerState.UploadProcessing)
    }
}
