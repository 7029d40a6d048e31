/*
 * Collects in-progress selector loads: each emitted value's selector is run through the suspending
 * task, then the agent is sent a transform that hands the success or failure to onUpdateState only
 * when the current state is of the processing type. Other states are returned unchanged. A
 * cancellation skips both onError and the transform.
 */
package common.library.core.variable

import common.library.core.state.load.LoadDataBySelectorState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

// Runs the task for each in-progress selector and hands its outcome to states of the processing type.
class HandleLoadingCollector<Value : Any, ProcessingState : Any>(
    private val task: suspend (Any?) -> Value,
    private val state: ScreenState<Value>,
    private val onError: suspend (Throwable) -> Unit,
    private val onUpdateState: (ProcessingState, () -> Result<Any?>) -> Value,
    private val processingStateClass: Class<ProcessingState>,
) : FlowCollector<LoadDataBySelectorState.InProgress<*, *>> {
    override suspend fun emit(value: LoadDataBySelectorState.InProgress<*, *>) {
        val selector = value.selector
        try {
            val result = task.invoke(selector)
            state.agent.send {
                // A state that has left the processing type by now stays as it is.
                if (processingStateClass.isInstance(it)) {
                    onUpdateState.invoke(processingStateClass.cast(it), { Result.success(result) })
                } else {
                    it
                }
            }
        } catch (e: CancellationException) {
            // ignore and do not change state
        } catch (e: Throwable) {
            // Every non-cancellation throwable reaches onError before the failure is sent to the
            // state.
            onError.invoke(e)
            state.agent.send {
                if (processingStateClass.isInstance(it)) {
                    onUpdateState.invoke(processingStateClass.cast(it), { Result.failure(e) })
                } else {
                    it
                }
            }
        }
    }
}
