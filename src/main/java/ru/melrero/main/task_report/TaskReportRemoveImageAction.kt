/*
 * Removes the given file from the report's images by sending an update to the fragment's state
 * agent; non-Input states stay unchanged.
 */
package ru.melrero.main.task_report

import ru.melrero.domain.targeted_help.File

class TaskReportRemoveImageAction(private val fragment: TaskReportFragment): suspend (File) -> Unit {

    override suspend operator fun invoke(file: File) {
        fragment.state.agent.send {
            when (it) {
                is TaskReportState.Input -> it.removeImage(file)
                else -> it
            }
        }
    }

}
