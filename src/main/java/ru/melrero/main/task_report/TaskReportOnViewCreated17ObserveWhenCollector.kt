/*
 * Passes on only TaskReportState.Input values, dropping every other value, null included, without
 * emitting anything for it.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.FlowCollector

class TaskReportOnViewCreated17ObserveWhenCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is TaskReportState.Input) collector.emit(value)
    }
}
