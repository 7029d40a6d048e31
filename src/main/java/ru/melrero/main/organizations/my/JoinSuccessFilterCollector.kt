/*
 * Collector decorator used by JoinSuccessFilterFlow: every emitted value is type-checked and
 * silently dropped unless it matches.
 */
package ru.melrero.main.organizations.my

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

// Passes on only successfully completed task states.
class JoinSuccessFilterCollector<T> constructor(
    private val collector: FlowCollector<T>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The type argument is star-projected, so a Success passes whatever its params type is.
        if (value is TaskActionState.Idle.Completed.Success<*>)
            collector.emit(value)
    }
}
