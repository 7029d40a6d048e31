/*
 * Passes only TaskReportState.Input values on to the wrapped collector and drops every other
 * emitted value.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.FlowCollector

class CommentInputCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is TaskReportState.Input) {
            collector.emit(value)
        }
    }
}
