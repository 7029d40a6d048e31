/*
 * Holds one value that changes only through actions applied under a mutex, and publishes each new
 * value through a StateFlow. send returns before its action runs, because the action is launched
 * on a background scope. sendSync suspends the caller until its action has been applied. close
 * cancels the scope, so pending send actions are cancelled, and later reads or sends throw
 * ResourceClosedException.
 */
package common.library.core.variable

import common.library.core.resource.ResourceClosedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Agent<Value> private constructor(initialValue: Value) : AutoCloseable {

    companion object {
        fun <Value> create(initialValue: Value) = Agent(initialValue)
    }

    @Volatile
    private var closed: Boolean = false

    private val _state = MutableStateFlow(initialValue)
    val state = _state.asStateFlow()

    val currentValue: Value
        get() {
            checkNotClosed()
            return _state.value
        }

    private val mutex = Mutex()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private fun checkNotClosed() {
        if (closed) {
            throw ResourceClosedException()
        }
    }

    override fun close() {
        if (!closed) {
            closed = true
            scope.cancel()
        }
    }

    fun send(action: suspend (Value) -> Value) {
        checkNotClosed()
        scope.launch {
            mutex.withLock {
                // Reading and writing inside the lock makes each update atomic with respect to
                // every other send and sendSync call, so no update is lost.
                _state.value = action(_state.value)
            }
        }
    }

    // Applies the block only when the current value is of type Target, otherwise keeps the value.
    // The value is both the block's receiver and its argument, so callers may use either.
    inline fun <reified Target : Value> sendWhen(crossinline block: Target.(Target) -> Value) {
        send { value ->
            if (value is Target) {
                value.block(value)
            } else {
                value
            }
        }
    }

    /**
     * Runs in the caller's coroutine, so an exception thrown by the action reaches the caller and
     * the value stays unchanged.
     */
    suspend fun sendSync(action: suspend (Value) -> Value) {
        checkNotClosed()
        mutex.withLock {
            _state.value = action(_state.value)
        }
    }

}
