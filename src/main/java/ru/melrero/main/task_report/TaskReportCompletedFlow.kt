package ru.melrero.main.task_report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the completed states of the upstream flow.
class TaskReportCompletedFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Non-completed values are dropped; this flow ends when the upstream completes or fails.
        upstream.collect { value ->
            if (value is TaskReportState.Completed) {
                collector.emit(value)
            }
        }
    }
}
