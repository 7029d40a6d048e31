/*
 * For each in-progress load state it receives, runs task on that state's identity and sends a
 * success or failure update to the agent of the screen state.
 */
package common.library.core.variable

import common.library.core.state.load.LoadDataByIdentityState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class LoadingIdentityCollector<Value : Any>(
    private val task: suspend (Any?) -> Any?,
    private val state: ScreenState<Value>,
    private val onError: suspend (Throwable) -> Any?,
    private val onUpdateState: (Any?, Any?) -> Any?,
) : FlowCollector<LoadDataByIdentityState.InProgress<*, *>> {

    override suspend fun emit(value: LoadDataByIdentityState.InProgress<*, *>) {
        val identity = value.identity
        // A CancellationException from task sends no update and skips onError; any other throwable
        // reaches onError before the failure update is queued.
        try {
            val result = task(identity)
            state.agent.send(SendWhenSuccess(onUpdateState, result) as suspend (Value) -> Value)
        } catch (e: CancellationException) {
            // 무시
        } catch (t: Throwable) {
            onError(t)
            state.agent.send(SendWhenFailure(onUpdateState, t) as suspend (Value) -> Value)
        }
    }
}
