/*
 * Passes on only TaskReportState.Idle values, dropping every other value, null included, without
 * emitting anything for it.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.FlowCollector

class TaskReportOnViewCreated4ObserveWhenCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TaskReportState.Idle) collector.emit(value)
    }
}
