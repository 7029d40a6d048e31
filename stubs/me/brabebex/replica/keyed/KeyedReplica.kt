// Replacement written for this project from its callers: replicas with one value per key, their settings and fetcher.
package me.brabebex.replica.keyed

import kotlin.coroutines.coroutineContext
import me.brabebex.replica.common.KeyedCores
import me.brabebex.replica.common.LoadableSource
import me.brabebex.replica.common.OptimisticOperation
import me.brabebex.replica.common.OptimisticUpdate
import me.brabebex.replica.common.loadableSource

fun interface KeyedFetcher<K, out T> {
    suspend fun fetch(key: K): T
}

/**
 * @param maxCount how many keys keep their data; the least recently used keys without observers go first.
 */
class KeyedReplicaSettings(val maxCount: Int = Int.MAX_VALUE)

/**
 * A replica per key; algebra.normal.withKey follows the one of a changing key.
 */
abstract class KeyedReplica<K, out T> internal constructor() {
    internal abstract fun source(key: K): LoadableSource<T>

    /** The key's cached data while fresh, else the data loaded now. */
    suspend fun getData(key: K): T = source(key).getData(false)
}

class KeyedPhysicalReplica<K, T> internal constructor(
    private val cores: KeyedCores<K, T>,
) : KeyedReplica<K, T>() {
    override fun source(key: K): LoadableSource<T> = cores[key].loadableSource()

    /** Marks the key's data stale; observed data loads again at once. */
    suspend fun invalidate(key: K) {
        cores.existing(key)?.invalidate()
    }

    /**
     * Changes the key's cached data, if any. Inside ReplicaClient.sendOptimisticAction the change is optimistic: it
     * is undone when the action's request fails.
     */
    suspend fun mutateData(key: K, transform: (T) -> T) {
        val core = cores.existing(key) ?: return
        val operation = coroutineContext[OptimisticOperation]
        if (operation != null) operation.add(core, OptimisticUpdate(transform)) else core.mutateData(transform)
    }

    /** Shows update over the key's data until committed or rolled back under operationId (the update itself if null). */
    suspend fun beginOptimisticUpdate(key: K, update: OptimisticUpdate<T>, operationId: Any? = null) {
        cores.existing(key)?.beginOptimisticUpdate(operationId ?: update, update)
    }

    suspend fun commitOptimisticUpdate(key: K, operationId: Any) {
        cores.existing(key)?.commitOptimisticUpdate(operationId)
    }

    suspend fun rollbackOptimisticUpdate(key: K, operationId: Any) {
        cores.existing(key)?.rollbackOptimisticUpdate(operationId)
    }
}
