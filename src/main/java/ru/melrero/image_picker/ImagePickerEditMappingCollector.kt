/*
 * Passes on each value's fileForEdit; any value that is not an Edit state makes the cast throw
 * ClassCastException.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ImagePickerEditMappingCollector(
    private val collector: FlowCollector<File>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as ImagePickerState.Edit).fileForEdit)
    }
}
