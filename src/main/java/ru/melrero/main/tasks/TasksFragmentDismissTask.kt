/*
 * Handles a task's dismiss click by sending the same event to both the metric and Firebase
 * analytics, then showing a message through messageDisplay.
 */
package ru.melrero.main.tasks

import common.library.android.message.showTodoErrorMessage
import ru.melrero.domain.targeted_help.Task

internal fun TasksFragment.dismissTask(task: Task) {
    metricManager.sendSimpleEvent("tasks_dismiss_task_click")
    firebaseAnalyticManager.sendSimpleEvent("tasks_dismiss_task_click")

    messageDisplay.showTodoErrorMessage()
}
