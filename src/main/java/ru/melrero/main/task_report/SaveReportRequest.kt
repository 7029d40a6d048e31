/*
 * Pairs a task id with the report body to add for that task.
 */
package ru.melrero.main.task_report

import ru.melrero.api.targeted_help.TargetedHelpOverviewApi
import ru.melrero.domain.targeted_help.TaskId

data class SaveReportRequest(
    val takId: TaskId,
    val body: TargetedHelpOverviewApi.AddTaskReportBody
)
