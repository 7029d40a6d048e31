/*
 * Turns each upstream value into its galleryState by casting it to TaskReportState.Input, so any
 * other value, null included, makes emit throw.
 */
package ru.melrero.main.task_report

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.image_picker.GalleryState

class TaskReportOnViewCreated17MapCollector<T>(private val collector: FlowCollector<GalleryState>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val galleryState = (value as TaskReportState.Input).galleryState
        collector.emit(galleryState)
    }
}
