/*
 * Enables or disables the report's save button from one Boolean flag.
 */
package ru.melrero.main.task_report

private class SaveButtonUpdater(private val fragment: TaskReportFragment) {

    suspend operator fun invoke(isEnabled: Boolean) {
        fragment.binding.taskReportSave.isEnabled = isEnabled
    }
}
