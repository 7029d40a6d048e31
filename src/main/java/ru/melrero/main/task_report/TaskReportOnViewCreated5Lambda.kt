/*
 * Sets the isGoneVisible flag of the fragment's taskReportProgress view to each boolean it
 * receives.
 */
package ru.melrero.main.task_report

import common.library.android.widget.isGoneVisible
internal class TaskReportOnViewCreated5Lambda(private val fragment: TaskReportFragment) {
    suspend operator fun invoke(it: Boolean) {
        fragment.binding.taskReportProgress.isGoneVisible = it
    }
}
