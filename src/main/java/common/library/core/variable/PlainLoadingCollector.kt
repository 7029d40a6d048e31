package common.library.core.variable

import common.library.core.state.load.LoadDataPlainState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * a collector that detects a [LoadDataPlainState.InProgress] and runs the task, then sends the result
 * (or the error) to the state's agent.
 */
@Suppress("UNCHECKED_CAST")
internal class PlainLoadingCollector<Value : Any>(
    private val task: suspend () -> Any?,
    private val state: ScreenState<Value>,
    private val onError: suspend (Throwable) -> Unit,
    private val onUpdateState: (Any?, (LoadDataPlainState<Any?>) -> LoadDataPlainState<Any?>) -> Any?,
): FlowCollector<LoadDataPlainState.InProgress<*>> {

    /**
     * The emitted value is unused. Every InProgress emission runs the task once more.
     */
    override suspend fun emit(value: LoadDataPlainState.InProgress<*>) {
        // Cancellation skips both onError and the update. Any other throwable reaches onError
        // before the agent send.
        try {
            val result = task.invoke()
            state.agent.send(SuccessSendWhen(onUpdateState, result) as suspend (Value) -> Value)
        } catch (e: CancellationException) {
            //nothing to do should state change listening be cancelled
        } catch (e: Throwable) {
            onError.invoke(e)
            state.agent.send(FailSendWhen(onUpdateState, e) as suspend (Value) -> Value)
        }
    }
}
