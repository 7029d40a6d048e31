/*
 * Runs the task for each collected in-progress state and writes the outcome back to the screen
 * state through its agent. On success, in-progress parts become successful. On any other throwable
 * except cancellation, onError runs and they become failed. Updates go through onUpdateState and
 * only touch states that are instances of processingType.
 */
package common.library.core.variable

import common.library.core.state.task.TaskActionState
import common.library.core.state.task.TaskActionState.InProgress

import java.util.concurrent.CancellationException

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.FlowCollector

class TaskFlowCollector<Value : Any>(
    private val task : suspend (target : Any?) -> Unit,
    private val state : ScreenState<Value>,
    private val onError : suspend (t : Throwable) -> Unit,
    private val onUpdateState: (state: Value, transform: (TaskActionState<*>) -> TaskActionState<*>) -> Value,
    // Only screen states of this type are updated
    private val processingType: KClass<*>,
) : FlowCollector<InProgress<*>> {
    override suspend fun emit(value: InProgress<*>) {
        try {
            // The task receives the emitted state's params; if it throws, the success update below
            // is skipped.
            task(value.params)
            state.agent.send { current ->
                if (processingType.isInstance(current)) {
                    onUpdateState(current) {
                        when (it) {
                            is InProgress<*> -> it.success()
                            else -> it
                        }
                    }
                } else {
                    current
                }
            }
        } catch (e: CancellationException) {
            // Cancellation returns without calling onError or sending any update, so the state is
            // left as it was.
            return
        } catch (t: Throwable) {
            // onError runs before the fail update is sent; if onError itself throws, no fail
            // update is sent.
            onError(t)
            state.agent.send { current ->
                if (processingType.isInstance(current)) {
                    onUpdateState(current) {
                        when (it) {
                            is InProgress<*> -> it.fail(t)
                            else -> it
                        }
                    }
                } else {
                    current
                }
            }
        }
    }
}
