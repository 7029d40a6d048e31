/*
 * Forwards only Idle picker states to the wrapped collector and drops every other value.
 */
package ru.melrero.image_picker

import kotlinx.coroutines.flow.FlowCollector

class IdleObserveCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ImagePickerState.Idle) collector.emit(value)
    }
}
