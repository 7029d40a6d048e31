/*
 * Collector that forwards only InProgress load states to the downstream collector and silently
 * drops every other value.
 */
package ru.melrero.address_selector

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Диспетчер для перехвата [LoadDataBySelectorState.InProgress] элементов.
 */
class InProgressCollector<T>(private val downstream: FlowCollector<LoadDataBySelectorState.InProgress<*, *>>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The type check also drops null values.
        if (value is LoadDataBySelectorState.InProgress<*, *>)
            downstream.emit(value)
    }
}
