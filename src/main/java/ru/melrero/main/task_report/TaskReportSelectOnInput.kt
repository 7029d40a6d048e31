/*
 * Applies the chosen uri to an Input state's gallery through TaskReportPickMediaSelect. Null and
 * non-Input states pass through as they are.
 */
package ru.melrero.main.task_report

import android.net.Uri

internal class TaskReportSelectOnInput(
    private val uri: Uri
) : suspend (TaskReportState?) -> TaskReportState? {
    override suspend fun invoke(state: TaskReportState?): TaskReportState? =
        (state as? TaskReportState.Input)?.updateGalleryState(TaskReportPickMediaSelect(uri))
            ?: state
}
