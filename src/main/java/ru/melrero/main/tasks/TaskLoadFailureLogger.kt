/*
 * Logs a fixed warning through the fragment's logger when loading the tasks fails.
 */
package ru.melrero.main.tasks

internal class TaskLoadFailureLogger(
    private val fragment: TasksFragment
) : suspend (Throwable) -> Unit {

    override suspend operator fun invoke(exception: Throwable) {
        fragment.logger.warning { "Failed to load all my targeted help tasks" }
    }
}
