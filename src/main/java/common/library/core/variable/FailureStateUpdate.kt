/*
 * Turns a stored error into a task-state update: an in-progress task fails with it, and any other
 * state is returned unchanged.
 */
package common.library.core.variable

import common.library.core.state.task.TaskState

internal class FailureStateUpdate<Result, Params>(private val error: Throwable) : (TaskState<Result, Params>) -> TaskState<Result, Params> {
  override operator fun invoke(state: TaskState<Result, Params>): TaskState<Result, Params> =
    if (state is TaskState.InProgress) state.fail(error) else state
}
