package common.library.core.variable

import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun <Data> ScreenState<LoadDataPlainState<Data>>.loadSinglePlain(
    scope: CoroutineScope,
    task: suspend () -> Data,
    onError: suspend (Throwable) -> Unit,
): Job {
    // buffer() queues states emitted while a task runs instead of suspending the emitter, so each
    // InProgress is handled in order, one at a time. The returned Job stops observing when
    // cancelled.
    return observe()
        .buffer()
        .filterIsInstance<LoadDataPlainState.InProgress<Data>>()
        .onEach {
            // Cancellation is caught on its own so it neither reaches onError nor marks the state
            // failed.
            try {
                val result = task()
                // The state may have left InProgress while the task ran, so only a still-running
                // state is completed; any other state is kept as is.
                send { currentStateValue ->
                    if (currentStateValue is LoadDataPlainState.InProgress<Data>) {
                        return@send currentStateValue.success(result)
                    }
                    currentStateValue
                }
            } catch (throwable: CancellationException) {
                // nothing to do
            } catch (throwable: Throwable) {
                // onError runs before the state is marked failed.
                onError(throwable)
                send { currentStateValue ->
                    if (currentStateValue is LoadDataPlainState.InProgress<Data>) {
                        return@send currentStateValue.fail(throwable)
                    }
                    currentStateValue
                }
            }
        }
        .launchIn(scope)
}

/**
 * Same flow as loadSinglePlain, with the task keyed by the selector.
 */
fun <Data, Selector> ScreenState<LoadDataBySelectorState<Data, Selector>>.loadSingleBySelector(
    scope: CoroutineScope,
    task: suspend (Selector) -> Data,
    onError: suspend (Throwable) -> Unit,
): Job {
    return observe()
        .buffer()
        .filterIsInstance<LoadDataBySelectorState.InProgress<Data, Selector>>()
        .onEach { loadState ->
            try {
                // The selector comes from the emitted state, not from the state current when the
                // task ends.
                val result = task(loadState.selector)
                send { currentStateValue ->
                    if (currentStateValue is LoadDataBySelectorState.InProgress<Data, Selector>) {
                        return@send currentStateValue.success(result)
                    }
                    currentStateValue
                }
            } catch (throwable: CancellationException) {
                // nothing to do
            } catch (throwable: Throwable) {
                onError(throwable)
                send { currentStateValue ->
                    if (currentStateValue is LoadDataBySelectorState.InProgress<Data, Selector>) {
                        return@send currentStateValue.fail(throwable)
                    }
                    currentStateValue
                }
            }
        }
        .launchIn(scope)
}

fun <Params> ScreenState<TaskActionState<Params>>.executeAction(
    scope: CoroutineScope,
    task: suspend (Params) -> Unit,
    onError: suspend (Params, Throwable) -> Unit,
): Job {
    return observe()
        .buffer()
        .filterIsInstance<TaskActionState.InProgress<Params>>()
        .onEach { actionState ->
            try {
                task(actionState.params)
                send { currentStateValue ->
                    if (currentStateValue is TaskActionState.InProgress<Params>) {
                        return@send currentStateValue.success()
                    }
                    currentStateValue
                }
            } catch (throwable: CancellationException) {
                // nothing to do
            } catch (throwable: Throwable) {
                // onError gets the params of the action that failed.
                onError(actionState.params, throwable)
                send { currentStateValue ->
                    if (currentStateValue is TaskActionState.InProgress<Params>) {
                        return@send currentStateValue.fail(throwable)
                    }
                    currentStateValue
                }
            }
        }
        .launchIn(scope)
}
