/*
 * Confirms an in-progress task through the targeted help API and writes the outcome back into the
 * screen state. The task id comes from the progress params, and the confirmation call finishes
 * before any update is sent to the state agent. Each update changes the task state only while the
 * view is still Processing and the task is still InProgress; otherwise the state is left as it is.
 */
package ru.melrero.main.task

import common.library.core.state.task.TaskState
import common.library.core.variable.ScreenState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.TaskId

internal class TaskProgressCollector(
    private val state: ScreenState<TaskViewState>,
    private val fragment: TaskFragment,
) : FlowCollector<TaskState.InProgress<Task, TaskId>> {

    override suspend fun emit(progress: TaskState.InProgress<Task, TaskId>) {
        try {
            val result =
                progress.params.let { taskId ->
                    fragment.targetedHelpApi
                        .overview()
                        .confirmTask(taskId)
                }

            state
                .agent
                .send {
                    when (it) {
                        is TaskViewState.Processing -> it.updateTaskState { taskState ->
                            when (taskState) {
                                is TaskState.InProgress -> taskState.success(result)
                                else -> taskState
                            }
                        }

                        else -> it
                    }
                }
        } catch (e: CancellationException) {
            //ignore
        } catch (e: Throwable) {
            // Any other failure is recorded as the task's failure, under the same Processing and
            // InProgress checks as the success path.
            state
                .agent
                .send { viewState ->
                    when (viewState) {
                        is TaskViewState.Processing -> viewState.updateTaskState {
                            when (it) {
                                is TaskState.InProgress -> it.fail(e)
                                else -> it
                            }
                        }

                        else -> viewState
                    }
                }
        }
    }
}
