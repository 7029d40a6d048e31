/*
 * Forwards only TaskReportState.Processing values from an untyped upstream flow and drops all
 * other values.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingFilterFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect {
            // ProcessingStateFlow's unchecked cast relies on upstream output filtered like this.
            if (it is TaskReportState.Processing) {
                collector.emit(it)
            }
        }
    }
}
