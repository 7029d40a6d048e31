/*
 * Runs the task on each collected in-progress item's params and sends a screen state update
 * through the state's agent, built by onUpdateState from the result on success or from the error
 * on failure.
 */
package common.library.core.variable

import common.library.core.state.task.TaskState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class HandleExecutionCollector<Value : Any>(
    private val task: suspend (Any?) -> Any?,
    private val state: ScreenState<Value>,
    private val onError: suspend (Throwable) -> Unit,
    private val onUpdateState: (Any?, Any?) -> Any?,
) : FlowCollector<TaskState.InProgress<*, *>> {
    override suspend fun emit(value: TaskState.InProgress<*, *>) {
        // Because of mapCatching, an exception thrown while sending the success update also takes
        // the failure path below.
        runCatching { task(value.params) }.mapCatching { roundState ->
            state.agent.send { SendWhenSuccess(onUpdateState, roundState, byIdentity = false)(it) as Value }
        }.getOrElse { state ->
            // Cancellation is dropped silently; any other failure is reported and then sent to the state.
            if (state !is CancellationException) {
                onError(state)
                this.state.agent.send { SendWhenFailure(onUpdateState, state, byIdentity = false)(it) as Value }
            }
        }
    }
}
