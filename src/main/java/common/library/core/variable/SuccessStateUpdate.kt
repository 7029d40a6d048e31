package common.library.core.variable

import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.state.task.TaskState

/**
 * Only an InProgress state (of a task or of a load by selector) takes the result; any other state
 * comes back unchanged, so a finished state is never overwritten.
 */
@Suppress("UNCHECKED_CAST")
class SuccessStateUpdate<State>(private val result: Any?) : (State) -> State {
  override operator fun invoke(state: State): State = when (state) {
    is TaskState.InProgress<*, *> -> (state as TaskState.InProgress<Any?, Any?>).success(result) as State
    is LoadDataBySelectorState.InProgress<*, *> ->
      (state as LoadDataBySelectorState.InProgress<Any?, Any?>).success(result) as State
    else -> state
  }
}
