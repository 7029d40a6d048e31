/*
 * Maps each Processing state from upstream to its task state, wrapped in an Arrow Option.
 */
package ru.melrero.main.task_report

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingStateFlow(
    private val upstream: Flow<Any>
) : Flow<Option<TaskActionState<SaveReportRequest>>> {
    override suspend fun collect(collector: FlowCollector<Option<TaskActionState<SaveReportRequest>>>) {
        upstream.collect {
            // The cast needs an upstream that carries only Processing values, such as
            // ProcessingFilterFlow output, and toOption turns a null taskState into None.
            collector.emit((it as TaskReportState.Processing).taskState.toOption())
        }
    }
}
