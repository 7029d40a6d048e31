/*
 * Maps each picker state to true when it is a selection, idle or cancelled completion, and false
 * otherwise.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

class SelectionIdleCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    /**
     * Only the first check casts, so a value that is not an ImagePickerState throws
     * ClassCastException here.
     */
    override suspend fun emit(value: T) = collector.emit(
        value as ImagePickerState is ImagePickerState.Selection
            || value is ImagePickerState.Idle
            || value is ImagePickerState.Completed.Success.Cancelled
    )
}
