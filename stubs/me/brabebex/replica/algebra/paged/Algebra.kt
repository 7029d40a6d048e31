// Replacement written for this project from its callers: deriving paged replicas from keyed paged ones (withKey, map).
package me.brabebex.replica.algebra.paged

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import me.brabebex.replica.common.PagedSource
import me.brabebex.replica.common.mapData
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.paged.SourcePagedReplica

/**
 * The paged replica of the key that keyFlow holds now; with a null key it has no data and loads nothing.
 */
fun <K, T> KeyedPagedReplica<K, T>.withKey(keyFlow: StateFlow<K?>): PagedReplica<T> =
    SourcePagedReplica(keyFlow.map { key -> key?.let(::source) }) { keyFlow.value?.let(::source) }

/**
 * The same replica with each key's data passed through transform.
 */
fun <K, T, R> KeyedPagedReplica<K, T>.map(transform: (K, T) -> R): KeyedPagedReplica<K, R> {
    val original = this
    return object : KeyedPagedReplica<K, R>() {
        override fun source(key: K): PagedSource<R> = original.source(key).mapData { transform(key, it) }
    }
}
