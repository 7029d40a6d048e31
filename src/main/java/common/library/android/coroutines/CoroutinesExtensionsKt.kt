package common.library.android.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import common.library.core.logging.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow

/**
 * Default window, in milliseconds, for throttleViewUpdates.
 */
private const val VIEW_UPDATE_TIMEOUT = 500L

/**
 * Executes the given suspending [block] on the [LifecycleOwner]'s [Lifecycle]
 * at the [Lifecycle.State.CREATED] state using [Lifecycle.repeatOnLifecycle].
 *
 * The [block] will be re-executed whenever the lifecycle transitions back to [Lifecycle.State.CREATED]
 * and cancelled when it moves below [Lifecycle.State.CREATED] (e.g. when the owner is destroyed).
 *
 * @param dispatcher The [CoroutineDispatcher] to use when executing the [block]. Defaults to [Dispatchers.Main].
 * @param logger Optional [Logger] used for logging any exceptions thrown by [block].
 * @param logProvider Lambda that provides the log message or context.
 * @param onError Callback invoked when an [Exception] (not [kotlinx.coroutines.CancellationException]) is caught.
 * @param onFinally Block of code to execute after all catch blocks are complete.
 * @param block Suspending block to be executed on the CREATED lifecycle.
 */
fun LifecycleOwner.repeatOnCreate(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    logger: Logger? = null,
    logProvider: () -> String = { "" },
    onError: ((Exception) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) {
    launchAndRepeat(Lifecycle.State.CREATED, dispatcher, logger, logProvider, onError, onFinally, block)
}

/**
 * Executes the given suspending [block] on the [LifecycleOwner]'s [Lifecycle]
 * at the [Lifecycle.State.STARTED] state using [Lifecycle.repeatOnLifecycle].
 *
 * The [block] will be re-executed whenever the lifecycle transitions back to [Lifecycle.State.STARTED]
 * and cancelled when it moves below [Lifecycle.State.STARTED] (e.g. when the owner is stopped).
 *
 * @param dispatcher The [CoroutineDispatcher] to use when executing the [block]. Defaults to [Dispatchers.Main].
 * @param logger Optional [Logger] used for logging any exceptions thrown by [block].
 * @param logProvider Lambda that provides the log message or context.
 * @param onError Callback invoked when an [Exception] (not [kotlinx.coroutines.CancellationException]) is caught.
 * @param onFinally Block of code to execute after all catch blocks are complete.
 * @param block Suspending block to be executed on the STARTED lifecycle.
 */
fun LifecycleOwner.repeatOnStart(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    logger: Logger? = null,
    logProvider: () -> String = { "" },
    onError: ((Exception) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) {
    launchAndRepeat(Lifecycle.State.STARTED, dispatcher, logger, logProvider, onError, onFinally, block)
}

/**
 * Executes the given suspending [block] on the [LifecycleOwner]'s [Lifecycle]
 * at the [Lifecycle.State.RESUMED] state using [Lifecycle.repeatOnLifecycle].
 *
 * The [block] will be re-executed whenever the lifecycle transitions back to [Lifecycle.State.RESUMED]
 * and cancelled when it moves below [Lifecycle.State.RESUMED] (e.g. when the owner is paused).
 *
 * @param dispatcher The [CoroutineDispatcher] to use when executing the [block]. Defaults to [Dispatchers.Main].
 * @param logger Optional [Logger] used for logging any exceptions thrown by [block].
 * @param logProvider Lambda that provides the log message or context.
 * @param onError Callback invoked when an [Exception] (not [kotlinx.coroutines.CancellationException]) is caught.
 * @param onFinally Block of code to execute after all catch blocks are complete.
 * @param block Suspending block to be executed on the RESUMED lifecycle.
 */
fun LifecycleOwner.repeatOnResume(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    logger: Logger? = null,
    logProvider: () -> String = { "" },
    onError: ((Exception) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launchAndRepeat(Lifecycle.State.RESUMED, dispatcher, logger, logProvider, onError, onFinally, block)

/**
 * Collects all values from this [Flow] and invokes the provided [onEach] function for each emitted item.
 *
 * This is a convenience extension for observing a flow that will run within a [CoroutineScope],
 * and will suspend until the flow completes.
 *
 * @param onError A suspending function to be invoked if the flow completes with an exception.
 * @param onEach A suspending function invoked for each value emitted by the flow.
 */
suspend fun <T> Flow<T>.subscribeToFlow(
    onError: (suspend (Throwable) -> Unit)? = null,
    onEach: suspend (T) -> Unit
) = catch { onError?.invoke(it) }.collect { onEach(it) }

/**
 * Ignores user interactions or events that occur too frequently within a given time window.
 *
 * Use this to prevent rapid repeated calls to the same action, such as double taps or spam clicks.
 * Only the first event in a specific time window (default 300ms) is emitted.
 *
 * @param durationMillis Time window in ms to suppress repeated events.
 */
fun <T> Flow<T>.throttleUserInput(durationMillis: Long = 300): Flow<T> =
    channelFlow {
        // Starting at zero lets the first value through, because the current epoch time is far
        // larger than any window.
        var lastTime = 0L
        collect { value ->
            val now = System.currentTimeMillis()
            // Example with 300: taps at t, t+100 and t+350 let the first and third through.
            // Suppressed values are not delivered later.
            if (now - lastTime >= durationMillis) {
                lastTime = now
                // Sending from a child coroutine keeps upstream collection from waiting on a slow
                // collector, so timestamps reflect arrival time.
                launch { send(value) }
            }
        }
    }

/**
 * Prevents rapid view updates by throttling the latest event.
 * Ideal for UI updates like progress bars or animations
 * driven by frequent data changes.
 *
 * Retains only the latest value within each [durationMs] window.
 *
 * @param durationMs Time in ms between allowed updates.
 */
fun <T> Flow<T>.throttleViewUpdates(
    durationMs: Long = VIEW_UPDATE_TIMEOUT
): Flow<T> = throttleLatest(durationMs)

/**
 * Prevents showing the same error message repeatedly in a short period.
 * Ideal for Snackbars or Toasts to reduce UI spam from repeated errors.
 *
 * Ensures only one error is shown per [durationMillis] window.
 *
 * @param durationMillis Error cooldown time in milliseconds.
 */
fun <T> Flow<T>.throttleErrorMessages(
    durationMillis: Long = 1500
): Flow<T> = channelFlow {
    var lastEmissionTime = 0L

    collect { value ->
        val currentTime = System.currentTimeMillis()
        // Unlike throttleUserInput, later values inside the window are dropped rather than
        // delivered at the window's end.
        if (currentTime - lastEmissionTime >= durationMillis) {
            lastEmissionTime = currentTime
            // This send suspends upstream collection until the collector accepts the value.
            send(value)
        }
    }
}

/**
 * Combines this [Flow] with [other] by emitting the latest element from [other]
 * alongside each element of the upstream flow.
 *
 * The [transform] function is invoked with each upstream value and the most recently
 * received value from [other]. If [other] has not yet emitted any value, the transformation
 * is skipped until a value is available.
 *
 * This operator uses [channelFlow], making it **thread-safe** and well-suited for
 * concurrent combinations.
 *
 * @param other The upstream flow providing the latest value to combine with each element
 * of the source flow.
 * @param transform A suspending function that maps a pair of elements (one from the source
 * flow and one from [other]) into a result.
 * @return A new [Flow] emitting the transformed values.
 */
fun <T, U, R> Flow<T>.withLatestFrom(
    other: Flow<U>,
    transform: suspend (T, U) -> R
): Flow<R> = channelFlow {
    // This is written by the other collector and read by the source collector. A null from other
    // counts as "no value yet".
    val latest = AtomicReference<U?>(null)

    // other is collected concurrently. Source values that arrive before its first emission are
    // dropped.
    launch {
        other.collect { latest.set(it) }
    }.also { job ->
        collect { value ->
            val latestValue = latest.get() ?: return@collect
            send(transform(value, latestValue))
        }
        // Once the source completes, collecting other stops so the resulting flow can complete.
        job.cancel()
    }
}

/**
 * Combines this [Flow] with [other] by emitting pairs of the current element
 * from the source flow and the latest emitted element from [other].
 *
 * This is a convenience overload of [withLatestFrom] that automatically
 * pairs elements without requiring a custom transform function.
 *
 * Example:
 * ```
 * val left = flowOf(1, 2, 3)
 * val right = flowOf("a", "b", "c")
 *
 * left.withLatestFrom(right).collect { (num, letter) ->
 *     println("$num + $letter")
 * }
 * ```
 *
 * @param other The upstream flow providing the latest value to pair with each
 * element from the source flow.
 * @return A new [Flow] emitting pairs of the form `(T, U)`.
 */
fun <T, U> Flow<T>.withLatestFrom(other: Flow<U>): Flow<Pair<T, U>> =
    withLatestFrom(other) { t, u -> t to u }


/**
 * Launches a coroutine on the [LifecycleOwner]'s [Lifecycle] using [Lifecycle.repeatOnLifecycle],
 * ensuring the provided [block] is re-executed whenever the lifecycle enters the specified [state],
 * and cancelled when it leaves that state.
 *
 * This function automatically wraps the [block] in a try-catch to:
 * - Ignore [kotlinx.coroutines.CancellationException] (typically due to lifecycle destruction)
 * - Log or handle other exceptions through the provided [logger] and [logProvider]
 *
 * @param state The [Lifecycle.State] in which the block should be launched and repeated.
 * @param dispatcher The [CoroutineDispatcher] to use for executing the [block].
 * @param logger Optional [Logger] to log warnings or errors.
 * @param logProvider Lambda that provides the log message or context.
 * @param onError Callback invoked when an [Exception] (not [kotlinx.coroutines.CancellationException]) is caught.
 * @param onFinally Block of code to execute after all catch blocks are complete.
 * @param block Suspending block of code to repeat on lifecycle re-entry to the target [state].
 */
private fun LifecycleOwner.launchAndRepeat(
    state: Lifecycle.State,
    dispatcher: CoroutineDispatcher,
    logger: Logger? = null,
    logProvider: () -> String = { "" },
    onError: ((Exception) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The outer coroutine lives in the lifecycle scope and stays suspended in repeatOnLifecycle
    // until the owner is destroyed, so a single call serves every later re-entry into the state.
    return lifecycle.coroutineScope.launch(dispatcher) {
        // Each time the lifecycle reaches the state, the block runs in a fresh coroutine, which is
        // cancelled when the lifecycle drops below the state.
        lifecycle.repeatOnLifecycle(state) {
            // onFinally runs on every exit from one repetition, including cancellation, so it can
            // run many times over the owner's life.
            try {
                block()
            } catch (_: CancellationException) {
            } // Ignore cancellations
            catch (exception: Exception) {
                // logProvider is passed as a lambda, so the message is only built if a logger is
                // present.
                logger?.warning(exception) { logProvider.invoke() }
                onError?.invoke(exception)
            } finally {
                onFinally?.invoke()
            }
        }
    }
}

/**
 * Emits only the **latest** value collected from the source within each
 * non-overlapping time window of [periodMillis].
 *
 * This operator is useful for applying **window-based throttling** to
 * high-frequency flows, ensuring that only the most recent value inside
 * each fixed time window is forwarded downstream.
 *
 * Behavior:
 * - At the beginning of a window, the first value is emitted immediately.
 * - Subsequent values within the same window are ignored except the most recent one.
 * - When the window duration elapses, the latest pending value (if any) is emitted.
 * - A new window starts after a value has been emitted and no window is active.
 *
 * This operator relies on a single internal [channelFlow], which ensures
 * **thread safety** when values are emitted from different coroutines.
 *
 * @param periodMillis The window duration in milliseconds (must not be negative).
 * @return A new [Flow] that emits only the latest value per time window.
 *
 * @throws IllegalArgumentException on collection if [periodMillis] is negative.
 */
private fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> {

    return channelFlow {
        // The check sits inside channelFlow, so a negative period fails when the flow is
        // collected, not when the operator is applied.
        require(periodMillis >= 0) {
            "Requested window duration $periodMillis is less than zero."
        }

        var last: T? = null
        var windowJob: Job? = null

        collect { element ->
            // If a window is active => keep newest element
            if (windowJob != null) {
                // Only the newest value is kept. Example with a period of 500: a at 0, b at 100
                // and c at 300 give a at 0 and c at 500. b is dropped.
                last = element
                return@collect
            }

            // No window active => send element immediately
            send(element)

            // The window starts only after send returns, so a slow collector pushes the window's
            // start later.
            windowJob = launch {
                delay(periodMillis)
                // A null element is treated the same as no pending value, so a trailing null is
                // never emitted.
                val lastVal = last

                // Emit the latest value collected during this window (if any)
                if (lastVal != null) send(lastVal)

                // Reset state for the next window
                last = null
                // Once this is cleared, the next upstream value is sent at once and opens a new
                // window.
                windowJob = null
            }
        }

        // This waits for the open window so its pending value is still sent after upstream
        // completes.
        windowJob?.join()
    }
}
