/*
 * A flow that collects its source through ProcessingOptionCollector, turning each Processing state
 * into an optional task state. The source must therefore emit only NewPasswordState.Processing
 * values.
 */
package ru.melrero.reset_password

import arrow.core.Option

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessingOptionFlow(
    private val source: Flow<Any?>
) : Flow<Option<TaskActionState<NewPasswordTaskRequest>>> {
    override suspend fun collect(collector: FlowCollector<Option<TaskActionState<NewPasswordTaskRequest>>>) {
        source.collect(ProcessingOptionCollector(collector))
    }
}
