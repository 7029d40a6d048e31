/*
 * Filters an untyped flow down to TaskReportState.Idle values by wrapping each downstream
 * collector in TaskReportOnViewCreated4ObserveWhenCollector. Every collect starts a fresh
 * collection of upstream.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskReportOnViewCreated4ObserveWhenFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(TaskReportOnViewCreated4ObserveWhenCollector<Any?>(collector))
    }
}
