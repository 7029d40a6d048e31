/*
 * Handles a task click by logging it, with the task identity sent to Firebase only. It then
 * navigates to the single-task screen, handing over the task packed into a Bundle by the injected
 * bundler.
 */
package ru.melrero.main.tasks

import androidx.navigation.fragment.findNavController
import common.library.android.intent.bundler.intoBundle
import ru.melrero.R
import ru.melrero.domain.targeted_help.Task

internal fun TasksFragment.openTask(task: Task) {
    metricManager.sendSimpleEvent("tasks_task_click")
    firebaseAnalyticManager.sendEventWithId("tasks_task_click", task.identity)

    // Uses the same action id as mainTasksToMainTask, but adds arguments.
    findNavController().navigate(
        R.id.main__tasks__to__main__task,
        bundler.intoBundle(task)
    )
}
