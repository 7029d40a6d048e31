// Replacement written for this project from its callers: paged replicas with one list per key, settings and fetcher.
package me.brabebex.replica.keyed_paged

import me.brabebex.replica.common.KeyedCores
import me.brabebex.replica.common.PagedSource
import me.brabebex.replica.common.pagedSource
import me.brabebex.replica.paged.Page
import me.brabebex.replica.paged.PagedData

interface KeyedPagedFetcher<K, I, P : Page<I>> {
    suspend fun fetchFirstPage(key: K): P

    suspend fun fetchNextPage(key: K, currentData: PagedData<I, P>): P
}

/**
 * @param maxCount how many keys keep their pages; the least recently used keys without observers go first.
 */
class KeyedPagedReplicaSettings(val maxCount: Int = Int.MAX_VALUE)

/**
 * A paged replica per key; algebra.paged.withKey follows the one of a changing key.
 */
abstract class KeyedPagedReplica<K, out T> internal constructor() {
    internal abstract fun source(key: K): PagedSource<T>
}

class KeyedPagedPhysicalReplica<K, I, P : Page<I>> internal constructor(
    private val cores: KeyedCores<K, PagedData<I, P>>,
) : KeyedPagedReplica<K, PagedData<I, P>>() {
    override fun source(key: K): PagedSource<PagedData<I, P>> = cores[key].pagedSource()

    /** Marks the key's pages stale; observed pages load again from the first one at once. */
    suspend fun invalidate(key: K) {
        cores.existing(key)?.invalidate()
    }
}
