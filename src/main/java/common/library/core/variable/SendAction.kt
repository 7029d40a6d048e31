/*
 * Passes the receiver, including null, to the suspending action and returns its result.
 */
package common.library.core.variable

internal suspend fun Any?.sendAction(action: suspend (Any?) -> Any?): Any? =
    action(this)
