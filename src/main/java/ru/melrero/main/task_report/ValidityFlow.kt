/*
 * Emits the isValid result of each Input state from upstream.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ValidityFlow(
    private val upstream: Flow<Any>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            // Upstream must carry only Input values, such as InputFilterFlow output, or the cast
            // throws ClassCastException.
            collector.emit((it as TaskReportState.Input).isValid())
        }
    }
}
