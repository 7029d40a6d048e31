/*
 * Wraps another flow so that each collection of it runs the upstream flow through a
 * GalleryInternalizationCollector bound to the downstream collector.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TaskReportOnViewCreated17FilterIsInstanceFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(GalleryInternalizationCollector<Any?>(collector))
    }
}
