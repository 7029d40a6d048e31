/*
 * Wraps a flow and forwards only TaskActionState.InProgress values, silently dropping everything
 * else, so downstream code sees only actions still awaiting execution.
 */
package ru.melrero.main.task_report

import common.library.core.state.task.TaskActionState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TaskReportSourceFlow(
    private val source: Flow<Any>
) : Flow<Any> {
    /**
     * Each call to collect collects the source again from the start.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Only actions that are in progress reach the collector
        source.collect { value ->
            if (value is TaskActionState.InProgress<*>) collector.emit(value)
        }
    }
}
