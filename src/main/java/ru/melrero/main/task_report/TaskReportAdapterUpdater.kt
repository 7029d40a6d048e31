/*
 * Rebuilds the list items from an Input state and submits them to the report adapter.
 */
package ru.melrero.main.task_report

private class TaskReportAdapterUpdater(private val fragment: TaskReportFragment) {

    suspend operator fun invoke(input: TaskReportState.Input) {
        fragment.taskReportAdapter.submitList(input.buildItems())
    }
}
