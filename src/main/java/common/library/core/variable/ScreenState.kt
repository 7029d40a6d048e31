/*
 * Keeps one screen value in an agent and runs background work that reacts to that value. Callers
 * read it through observe, flow or value and change it with send, sendWhen or sendSync, each of
 * which passes an update function to the agent. Each handle* method launches a coroutine that
 * watches for a nested task state in the InProgress case and runs the matching suspend task. It
 * then writes success or failure back through sendWhen, but only if the task state is still
 * InProgress. The extension functions at the end do the same when the whole screen value is itself
 * the load or action state.
 */
package common.library.core.variable

import arrow.core.toOption
import common.library.core.coroutines.filterDefined
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState
import common.library.core.state.task.TaskState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Generic over a non-null Value; the value is kept and updated by the agent and exposed as a
 * StateFlow.
 */
class ScreenState<Value : Any>(initialValue: Value) {

    /**
     * Public because the public inline members below call it, and Kotlin does not allow non-public
     * API inside a public inline function.
     */
    val agent = Agent.create(initialValue)

    val flow: StateFlow<Value> = agent.state

    fun observe() = flow

    /**
     * T is not bound to Value, so any type can be asked for; values that are not a T are dropped,
     * and the flow stays silent while the current value is of another type.
     */
    inline fun <reified T> observeWhen() = observe()
        .filterIsInstance<T>()

    // Applies the block only while the current value is of type T.
    inline fun <reified T : Value> sendWhen(
        crossinline block: T.(T) -> Value,
    ) {
        // The type check runs inside the update function, against the value current when the agent
        // applies it, not the value current when sendWhen was called.
        agent.send { current ->
            if (current is T) current.block(current) else current
        }
    }

    fun send(
        action: suspend (Value) -> Value,
    ) {
        agent.send { current -> action(current) }
    }

    /**
     * Suspends while delegating to the agent's sendSync, unlike send, which is not a suspend
     * function.
     */
    suspend fun sendSync(
        action: suspend (Value) -> Value
    ) {
        agent.sendSync(action)
    }

    val value get() = agent.currentValue

    /**
     * Starts a collector that maps each ProcessingState to its optional identity load state and
     * runs task with the identity whenever that state is InProgress. The return value of
     * onUpdateState becomes the whole new screen value.
     */
    inline fun <reified ProcessingState : Value, Data, Identity> handleLoadingByIdentity(
        scope: CoroutineScope,
        crossinline toTaskState: (ProcessingState) -> LoadDataByIdentityState<Data, Identity>?,
        noinline task: suspend (Identity) -> Data,
        crossinline onError: suspend (Throwable) -> Unit,
        crossinline onUpdateState: (
            ProcessingState,
            (LoadDataByIdentityState<Data, Identity>) -> LoadDataByIdentityState<Data, Identity>,
        ) -> Value,
    ): Job {
        return scope.launch {
            // distinctUntilChanged compares the Option values by equality, so a change elsewhere
            // in the screen value that leaves the load state equal does not start the task a
            // second time.
            observe()
                .filterIsInstance<ProcessingState>()
                .map { toTaskState(it).toOption() }
                .distinctUntilChanged()
                .filterDefined()
                .filterIsInstance<LoadDataByIdentityState<Data, Identity>>()
                .collect { taskState ->
                    // Runs the task for a pending load and writes the outcome back into the screen state.
                    if (taskState is LoadDataByIdentityState.InProgress) {
                        try {
                            // collect runs the task on the collector's coroutine, so the next
                            // state is handled only after it finishes; because a StateFlow is
                            // conflated, states that come and go during the task are skipped.
                            val data = task(taskState.identity)
                            // If the screen value has meanwhile left ProcessingState, or the load
                            // state is no longer InProgress, the result is dropped and the value
                            // stays as it is.
                            sendWhen<ProcessingState> { current ->
                                onUpdateState(current) { state -> if (state is LoadDataByIdentityState.InProgress) state.success(data) else state }
                            }
                        } catch (error: Throwable) {
                            // A cancelled job or scope ends here and is not reported as the task's
                            // failure.
                            ensureActive()
                            // onError runs before the failed state is written, so at that moment
                            // the screen value still shows the load as InProgress.
                            onError(error)
                            sendWhen<ProcessingState> { current ->
                                onUpdateState(current) { state -> if (state is LoadDataByIdentityState.InProgress) state.fail(error) else state }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Works like handleLoadingByIdentity but passes the selector to task. The write-back does not
     * check the selector: if the state was InProgress for A and is now InProgress for B when A's
     * result arrives, B's state is completed with A's data.
     */
    inline fun <reified ProcessingState : Value, Data, Selector> handleLoadingBySelector(
        scope: CoroutineScope,
        crossinline toTaskState: (ProcessingState) -> LoadDataBySelectorState<Data, Selector>?,
        noinline task: suspend (Selector) -> Data,
        crossinline onError: suspend (Throwable) -> Unit,
        crossinline onUpdateState: (
            ProcessingState,
            (LoadDataBySelectorState<Data, Selector>) -> LoadDataBySelectorState<Data, Selector>,
        ) -> Value,
    ) : Job {

        return scope.launch {
            observe()
                .filterIsInstance<ProcessingState>()
                .map { toTaskState(it).toOption() }
                .distinctUntilChanged()
                .filterDefined()
                .filterIsInstance<LoadDataBySelectorState<Data, Selector>>()
                .collect { taskState ->
                    if (taskState is LoadDataBySelectorState.InProgress) {
                        try {
                            val data = task(taskState.selector)
                            sendWhen<ProcessingState> { current ->
                                onUpdateState(current) { state -> if (state is LoadDataBySelectorState.InProgress) state.success(data) else state }
                            }
                        } catch (error: Throwable) {
                            // If the coroutine itself was cancelled, ensureActive throws, and
                            // neither onError nor the failure update runs.
                            ensureActive()
                            onError(error)
                            sendWhen<ProcessingState> { current ->
                                onUpdateState(current) { state -> if (state is LoadDataBySelectorState.InProgress) state.fail(error) else state }
                            }
                        }
                    }
                }
        }
    }

    /**
     * toTaskState returns a non-null TaskState here, so filterDefined drops nothing, and every
     * ProcessingState leads to a task state that is compared for changes.
     */
    inline fun <reified ProcessingState : Value, Result, Data> handleExecution(
        scope: CoroutineScope,
        crossinline toTaskState: (ProcessingState) -> TaskState<Result, Data>,
        noinline task: suspend (Data) -> Result,
        crossinline onError: suspend (Throwable) -> Unit,
        crossinline onUpdateState: (
            ProcessingState,
            (TaskState<Result, Data>) -> TaskState<Result, Data>,
        ) -> Value,
    ) : Job {

        return scope.launch {
            observe()
                .filterIsInstance<ProcessingState>()
                .map { toTaskState(it).toOption() }
                .distinctUntilChanged()
                .filterDefined()
                .filterIsInstance<TaskState<Result, Data>>()
                .collect { taskState ->
                    if (taskState is TaskState.InProgress) {
                        try {
                            // The task gets the params held in the InProgress state, and its
                            // result is passed to success.
                            val result = task(taskState.params)
                            sendWhen<ProcessingState> { current ->
                                onUpdateState(current) { state -> if (state is TaskState.InProgress) state.success(result) else state }
                            }
                        } catch (error: Throwable) {
                            ensureActive()
                            onError(error)
                            sendWhen<ProcessingState> { current ->
                                onUpdateState(current) { state -> if (state is TaskState.InProgress) state.fail(error) else state }
                            }
                        }
                    }
                }
        }
    }

    /**
     * The task returns Unit, so success takes no argument and only the InProgress, success and
     * failure outcome is recorded.
     */
    inline fun <reified ProcessingState : Value, Data> handleActionExecution(
        scope: CoroutineScope,
        crossinline toTaskState: (ProcessingState) -> TaskActionState<Data>?,
        noinline task: suspend (Data) -> Unit,
        crossinline onError: suspend (Throwable) -> Unit,
        crossinline onUpdateState: (
            ProcessingState,
            (TaskActionState<Data>) -> TaskActionState<Data>,
        ) -> Value,
    ): Job {
        return scope.launch {
            observe()
                .filterIsInstance<ProcessingState>()
                .map { toTaskState(it).toOption() }
                .distinctUntilChanged()
                .filterDefined()
                .filterIsInstance<TaskActionState<Data>>()
                .collect { taskState ->
                    if (taskState is TaskActionState.InProgress) {
                        try {
                            task(taskState.params)
                            sendWhen<ProcessingState> { current ->
                                onUpdateState(current) { state -> if (state is TaskActionState.InProgress) state.success() else state }
                            }
                        } catch (error: Throwable) {
                            ensureActive()
                            onError(error)
                            sendWhen<ProcessingState> { current ->
                                onUpdateState(current) { state -> if (state is TaskActionState.InProgress) state.fail(error) else state }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Same flow for a load without parameters: task is called with no arguments each time a new,
     * unequal InProgress plain load state is seen.
     */
    inline fun <reified ProcessingState : Value, Data> handlePlainLoadingFlow(
        scope: CoroutineScope,
        crossinline toTaskState: (ProcessingState) -> LoadDataPlainState<Data>?,
        noinline task: suspend () -> Data,
        crossinline onError: suspend (Throwable) -> Unit,
        crossinline onUpdateState: (
            ProcessingState,
            (LoadDataPlainState<Data>) -> LoadDataPlainState<Data>,
        ) -> Value,
    ): Job {
        return scope.launch {
            observe()
                .filterIsInstance<ProcessingState>()
                .map { toTaskState(it).toOption() }
                .distinctUntilChanged()
                .filterDefined()
                .filterIsInstance<LoadDataPlainState<Data>>()
                .collect { taskState ->
                    if (taskState is LoadDataPlainState.InProgress) {
                        try {
                            val data = task()
                            sendWhen<ProcessingState> { current ->
                                onUpdateState(current) { state -> if (state is LoadDataPlainState.InProgress) state.success(data) else state }
                            }
                        } catch (error: Throwable) {
                            ensureActive()
                            onError(error)
                            sendWhen<ProcessingState> { current ->
                                onUpdateState(current) { state -> if (state is LoadDataPlainState.InProgress) state.fail(error) else state }
                            }
                        }
                    }
                }
        }
    }
}

/**
 * Here the whole screen value is the plain load state, so no mapping or distinctUntilChanged is
 * applied; StateFlow already skips emissions equal to the previous one.
 */
fun <Data> ScreenState<LoadDataPlainState<Data>>.loadSinglePlain(
    scope: CoroutineScope,
    task: suspend () -> Data,
    onError: suspend (Throwable) -> Unit,
): Job {
    // buffer() lets the StateFlow keep being collected in its own coroutine while onEach runs a
    // task, so InProgress values seen in the meantime are queued (the default buffer holds 64)
    // instead of being replaced by the latest.
    return observe()
        .buffer()
        .filterIsInstance<LoadDataPlainState.InProgress<Data>>()
        .onEach {
            // A CancellationException from the task is caught by the first catch, so onError is
            // not called and the state is left unchanged.
            try {
                val result = task()
                // Any InProgress value is completed, not only the one that started this task.
                send { currentStateValue ->
                    if (currentStateValue is LoadDataPlainState.InProgress<Data>) {
                        return@send currentStateValue.success(result)
                    }
                    currentStateValue
                }
            } catch (throwable: CancellationException) {
                // nothing to do
            } catch (throwable: Throwable) {
                // onError is called before the state moves to failed.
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
                // The selector comes from the emitted state, and the result completes only a state
                // still loading that selector: one loading a newer selector waits for its own task.
                val result = task(loadState.selector)
                // Example: the state is InProgress with selector A and A's task is running when
                // the state changes to InProgress with B. When A's result arrives, B ≠ A, so the
                // state stays unchanged, and the buffered B emission then runs its own task.
                send { currentStateValue ->
                    if (currentStateValue is LoadDataBySelectorState.InProgress<Data, Selector>
                        && currentStateValue.selector == loadState.selector
                    ) {
                        return@send currentStateValue.success(result)
                    }
                    currentStateValue
                }
            } catch (throwable: CancellationException) {
                // nothing to do
            } catch (throwable: Throwable) {
                // A failure reports the error once, and it marks the state failed only under the
                // same selector match as success.
                onError(throwable)
                send { currentStateValue ->
                    if (currentStateValue is LoadDataBySelectorState.InProgress<Data, Selector>
                        && currentStateValue.selector == loadState.selector
                    ) {
                        return@send currentStateValue.fail(throwable)
                    }
                    currentStateValue
                }
            }
        }
        .launchIn(scope)
}

/**
 * The screen value is the action state; each InProgress emission runs task with its params, and
 * the outcome is applied only if the current value is InProgress with equal params.
 */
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
                // Example: params 5 is in progress and the state changes to InProgress with params
                // 7 while the task runs. When the task for 5 returns, 7 ≠ 5, so the state is
                // untouched, and 7 is handled from the buffer next.
                task(actionState.params)
                send { currentStateValue ->
                    if (currentStateValue is TaskActionState.InProgress<Params>
                        && currentStateValue.params == actionState.params
                    ) {
                        return@send currentStateValue.success()
                    }
                    currentStateValue
                }
            } catch (throwable: CancellationException) {
                // nothing to do
            } catch (throwable: Throwable) {
                // Unlike the other helpers, onError also gets the params whose task failed, so the
                // caller can tell which action failed.
                onError(actionState.params, throwable)
                send { currentStateValue ->
                    if (currentStateValue is TaskActionState.InProgress<Params>
                        && currentStateValue.params == actionState.params
                    ) {
                        return@send currentStateValue.fail(throwable)
                    }
                    currentStateValue
                }
            }
        }
        .launchIn(scope)
}
