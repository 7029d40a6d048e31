/*
 * Fetches the task list from the fragment's targeted help API each time it is invoked.
 */
package ru.melrero.main.tasks

import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.targeted_help.getTaskData
import ru.melrero.domain.targeted_help.Task

internal class TaskDataLoader(
    private val fragment: TasksFragment
) : suspend () -> PersistentList<Task> {

    override suspend operator fun invoke(): PersistentList<Task> {
        // The API is read from the fragment at call time, not at construction, so each load uses
        // its current value.
        val api = fragment.targetedHelpApi.overview()

        return api.getTaskData()
    }
}
