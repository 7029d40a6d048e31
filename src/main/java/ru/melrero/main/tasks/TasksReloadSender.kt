/*
 * Ignores its Unit argument and sends a new TasksReload to the fragment's task state.
 */
package ru.melrero.main.tasks

private class TasksReloadSender(
    private val fragment: TasksFragment
) : suspend (Unit) -> Unit {

    override suspend operator fun invoke(unit: Unit) {
        fragment.tasksDataState.send(TasksReload())
    }
}
