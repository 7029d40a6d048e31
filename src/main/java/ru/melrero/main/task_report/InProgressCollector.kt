/*
 * Maps each report state to a busy flag for a comment action or image upload;
 * ActionInProgressCollector separately forwards only in-progress action states.
 */
package ru.melrero.main.task_report

import common.library.core.state.task.TaskActionState
import common.library.core.state.task.TaskState

import kotlinx.coroutines.flow.FlowCollector

class InProgressCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Upstream must emit only TaskReportState values, since any other value, null included,
        // makes this cast throw.
        val state = value as TaskReportState
        val commentInProgress =
            state is TaskReportState.Processing && state.taskState is TaskActionState.InProgress
        val imageInProgress =
            state is TaskReportState.UploadImageProcessing && state.state is TaskState.InProgress
        // Processing holding InProgress gives true, as does UploadImageProcessing holding
        // InProgress; Input or any other state gives false.
        collector.emit(commentInProgress || imageInProgress)
    }
}

internal class ActionInProgressCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is TaskActionState.InProgress<*>) {
            downstream.emit(value)
        }
    }
}
