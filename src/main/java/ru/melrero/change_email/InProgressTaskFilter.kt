/*
 * Wraps a collector and passes on only task states that are in progress; it drops all other values
 * silently.
 */
package ru.melrero.change_email

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

class InProgressTaskFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is TaskActionState.InProgress<*> -> collector.emit(value)
            else -> Unit
        }
    }
}
