package common.library.core.variable

import common.library.core.state.task.TaskState

internal class FailureStateUpdate(private val error: Throwable) : (TaskState) -> TaskState {
  /**
   * Only an InProgress state records the error; any other state comes back unchanged.
   */
  override operator fun invoke(state: TaskState): TaskState =
    if (state is TaskState.InProgress) state.fail(error) else state
}
