/*
 * Turns a stream of picker states into a stream holding only the completed states.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompletedStateFlow(private val source: Flow<ImagePickerState?>) : Flow<ImagePickerState.Completed?> {
    override suspend fun collect(collector: FlowCollector<ImagePickerState.Completed?>) {
        source.collect {
            // The type check also drops nulls, so nothing emitted downstream is ever null.
            if (it is ImagePickerState.Completed) {
                collector.emit(it)
            }
        }
    }
}
