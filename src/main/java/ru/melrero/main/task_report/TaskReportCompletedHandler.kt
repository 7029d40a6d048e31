/*
 * Reacts to a completed report state: Success shows the added message and navigates up, Failed
 * shows its error if there is one and goes back to input, and SuccessUploadImage goes back to
 * input without a message.
 */
package ru.melrero.main.task_report

import androidx.navigation.fragment.findNavController
import common.library.android.string.rString
import ru.melrero.R

internal suspend fun TaskReportFragment.handleCompleted(completed: TaskReportState.Completed) {
    when (completed) {
        is TaskReportState.Completed.Success -> {
            messageDisplay.showMessage(R.string.task_report_added.rString)
            findNavController().navigateUp()
        }
        is TaskReportState.Completed.Failed -> {
            completed.error?.let { messageDisplay.showMessage(it) }
            // The type is checked again inside the lambda; if the state is no longer Failed, it is
            // returned unchanged.
            state.agent.send {
                (it as? TaskReportState.Completed.Failed)?.backToInput() ?: it
            }
        }
        is TaskReportState.Completed.SuccessUploadImage -> {
            state.agent.send {
                (it as? TaskReportState.Completed.SuccessUploadImage)?.backToInput() ?: it
            }
        }
    }
}
