/*
 * Filters an untyped flow down to TaskReportState.Input values by wrapping each downstream
 * collector in TaskReportOnViewCreated17ObserveWhenCollector. Every collect starts a fresh
 * collection of upstream.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskReportOnViewCreated17ObserveWhenFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(TaskReportOnViewCreated17ObserveWhenCollector<Any?>(collector))
    }
}
