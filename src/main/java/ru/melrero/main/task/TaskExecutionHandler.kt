/*
 * Watches the screen state's processing task options and hands each defined InProgress task among
 * them to TaskProgressCollector, which confirms the task and records the outcome.
 */
package ru.melrero.main.task

import common.library.core.coroutines.filterDefined
import common.library.core.state.task.TaskState
import common.library.core.variable.ScreenState

import kotlinx.coroutines.flow.distinctUntilChanged

import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.TaskId

internal class TaskExecutionHandler(
    private val state: ScreenState<TaskViewState>,
    private val fragment: TaskFragment,
) {

    /**
     * Suspends for as long as the state is observed; distinctUntilChanged stops an unchanged
     * options value from confirming the same task again.
     */
    suspend fun observe() {
        state
            .observe()
            .processingTaskOptions
            .distinctUntilChanged()
            .filterDefined()
            .let { InProgressFlow<TaskState.InProgress<Task, TaskId>>(it) }
            .collect(TaskProgressCollector(state, fragment))
    }
}
