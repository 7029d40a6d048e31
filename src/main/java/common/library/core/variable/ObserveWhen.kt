package common.library.core.variable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Emits only the values that are a T; other values are skipped, not mapped.
 */
inline fun <reified T> Flow<*>.observeWhen(): Flow<T> = filterIsInstance<T>()

/**
 * The same filter on a screen state's flow, with its value type named first.
 */
inline fun <Value, reified T : Value> StateFlow<Value>.observeWhen(): Flow<T> = filterIsInstance<T>()

inline fun <Value : Any, reified T : Value> ScreenState<Value>.observeWhen(): Flow<T> =
    observe().filterIsInstance<T>()

/**
 * Emits only the values the predicate accepts.
 */
fun <T> Flow<T>.observeWhen(predicate: suspend (T) -> Boolean): Flow<T> = filter(predicate)

/**
 * sendWhen with the state's value type named first; a no-op while the value is not a T.
 */
inline fun <Value : Any, reified T : Value> ScreenState<Value>.sendWhen(crossinline block: T.(T) -> Value) =
    sendWhen<T>(block)

inline fun <Value, reified T : Value> Agent<Value>.sendWhen(crossinline block: T.(T) -> Value) =
    sendWhen<T>(block)
