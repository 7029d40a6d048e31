/*
 * Wraps an upstream flow so collecting it yields only its TaskReportState.Input values, via
 * CommentInputCollector.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentInputFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(CommentInputCollector(collector))
    }
}
