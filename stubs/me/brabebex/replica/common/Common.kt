// Replacement written for this project from its callers: loading state, errors, actions and tags shared by all replicas.
package me.brabebex.replica.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * What every loading state shows: whether a load runs, the data loaded so far and the last error.
 */
interface AbstractLoadable<out T> {
    val loading: Boolean
    val data: T?
    val error: CombinedLoadingError?
}

enum class LoadingReason { Normal, NextPage }

class LoadingError(val reason: LoadingReason, val exception: Exception)

/**
 * The errors of one replica, or of all replicas joined by combine; the first one tells reason and exception.
 */
data class CombinedLoadingError(val errors: List<LoadingError>) {
    val reason: LoadingReason get() = errors.first().reason
    val exception: Exception get() = errors.first().exception
}

/**
 * Sent with ReplicaClient.sendAction to every replica behaviour that waits for it.
 */
interface ReplicaAction

/**
 * Marks replicas that belong to one group.
 */
interface ReplicaTag

/**
 * A change shown over the cached data until it is committed (applied to the data) or rolled back (dropped).
 */
fun interface OptimisticUpdate<T> {
    fun apply(data: T): T
}

/**
 * Where observers live: they observe in observerCoroutineScope and count as active while observerActive is true.
 */
class ReplicaObserverHost(
    val observerCoroutineScope: CoroutineScope,
    val observerActive: StateFlow<Boolean>,
)
