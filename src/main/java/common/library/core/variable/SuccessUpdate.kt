package common.library.core.variable

import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState

/**
 * Moves an in-progress task to success, or an in-progress plain load to success with [result];
 * other states pass unchanged.
 */
@Suppress("UNCHECKED_CAST")
internal class SuccessUpdate<State>(private val result: Any? = null) : (State) -> State {
    override fun invoke(status: State): State = when (status) {
        is TaskActionState.InProgress<*> -> status.success() as State
        is LoadDataPlainState.InProgress<*> -> (status as LoadDataPlainState.InProgress<Any?>).success(result) as State
        else -> status
    }
}
