/*
 * Presents an untyped upstream flow as Flow<GalleryState> by collecting it through
 * TaskReportOnViewCreated17MapCollector. Upstream must deliver only TaskReportState.Input values,
 * such as the output of TaskReportOnViewCreated17ObserveWhenFlow.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.image_picker.GalleryState

class TaskReportOnViewCreated17MapFlow(private val flow: Flow<Any?>) : Flow<GalleryState> {
    override suspend fun collect(collector: FlowCollector<GalleryState>) {
        flow.collect(TaskReportOnViewCreated17MapCollector<Any?>(collector))
    }
}
