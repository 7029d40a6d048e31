package ru.melrero.categories_selector

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

class InProgressCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Anything that is not InProgress is dropped, so downstream may receive nothing.
        if (value is TaskActionState.InProgress<*>) downstream.emit(value)
    }
}
