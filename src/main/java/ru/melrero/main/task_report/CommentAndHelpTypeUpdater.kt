/*
 * Copies the comment and help-type values of an Input state into their two text fields.
 */
package ru.melrero.main.task_report

private class CommentAndHelpTypeUpdater(private val fragment: TaskReportFragment) {

    suspend operator fun invoke(input: TaskReportState.Input) {
        // A focused field is skipped so incoming state does not overwrite text while the user
        // edits it.
        if (!fragment.binding.taskReportComment.isFocused) {
            fragment.binding.taskReportComment.setText(input.comment.tryGetData().orNull())
        }
        if (!fragment.binding.taskReportHelpType.isFocused) {
            fragment.binding.taskReportHelpType.setText(input.helpType.tryGetData().orNull())
        }
    }
}
