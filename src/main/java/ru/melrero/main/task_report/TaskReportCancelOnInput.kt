/*
 * When the state is Input, its gallery selection is cancelled through TaskReportPickMediaCancel.
 * Null and all other states are returned unchanged.
 */
package ru.melrero.main.task_report

internal class TaskReportCancelOnInput :
    suspend (TaskReportState?) -> TaskReportState? {
    override suspend fun invoke(state: TaskReportState?): TaskReportState? =
        (state as? TaskReportState.Input)?.updateGalleryState(TaskReportPickMediaCancel) ?: state
}
