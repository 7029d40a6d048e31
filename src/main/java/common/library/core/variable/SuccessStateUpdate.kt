package common.library.core.variable

import common.library.core.state.task.TaskState

internal class SuccessStateUpdate(private val result: Any?) : (TaskState) -> TaskState {
  /**
   * Only an InProgress state takes the result; any other state comes back unchanged.
   */
  override operator fun invoke(state: TaskState): TaskState =
    if (state is TaskState.InProgress) state.success(result) else state
}
