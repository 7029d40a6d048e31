/*
 * Maps each Processing screen state to its task state as an Option and forwards it.
 */
package ru.melrero.reset_password

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.FlowCollector

class ProcessingOptionCollector<T>(
    private val collector: FlowCollector<Option<TaskActionState<NewPasswordTaskRequest>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that are not Processing throw ClassCastException, and a null task state becomes
        // None.
        collector.emit((value as NewPasswordState.Processing).newPasswordState.toOption())
    }
}
