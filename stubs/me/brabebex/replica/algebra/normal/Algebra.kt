// Replacement written for this project from its callers: deriving replicas from replicas (withKey, map, combine).
package me.brabebex.replica.algebra.normal

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import me.brabebex.replica.common.CombinedLoadingError
import me.brabebex.replica.common.LoadableSource
import me.brabebex.replica.common.ReplicaObserverHost
import me.brabebex.replica.common.mapData
import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.single.Replica
import me.brabebex.replica.single.ReplicaObserver
import me.brabebex.replica.single.SourceReplica

/**
 * The replica of the key that keyFlow holds now; with a null key it has no data and loads nothing.
 */
fun <K, T> KeyedReplica<K, T>.withKey(keyFlow: StateFlow<K?>): Replica<T> =
    SourceReplica(keyFlow.map { key -> key?.let(::source) }) { keyFlow.value?.let(::source) }

/**
 * The same replica with each key's data passed through transform.
 */
fun <K, T, R> KeyedReplica<K, T>.map(transform: (K, T) -> R): KeyedReplica<K, R> {
    val original = this
    return object : KeyedReplica<K, R>() {
        override fun source(key: K): LoadableSource<R> = original.source(key).mapData { transform(key, it) }
    }
}

/**
 * Data of both replicas joined by transform once both have data; loading while either loads, with the errors of both.
 */
fun <T1, T2, R> combine(
    replica1: Replica<T1>,
    replica2: Replica<T2>,
    transform: (T1, T2) -> R,
): Replica<R> = object : Replica<R> {
    override fun observe(observerHost: ReplicaObserverHost): ReplicaObserver<R> {
        val observer1 = replica1.observe(observerHost)
        val observer2 = replica2.observe(observerHost)
        fun join(first: Loadable<T1>, second: Loadable<T2>): Loadable<R> {
            val data1 = first.data
            val data2 = second.data
            val errors = listOfNotNull(first.error, second.error).flatMap { it.errors }
            return Loadable(
                loading = first.loading || second.loading,
                data = if (data1 != null && data2 != null) transform(data1, data2) else null,
                error = errors.takeIf { it.isNotEmpty() }?.let(::CombinedLoadingError),
            )
        }
        val state = combine(observer1.stateFlow, observer2.stateFlow, ::join).stateIn(
            observerHost.observerCoroutineScope,
            SharingStarted.Eagerly,
            join(observer1.stateFlow.value, observer2.stateFlow.value),
        )
        return ReplicaObserver(state, merge(observer1.loadingErrorFlow, observer2.loadingErrorFlow))
    }

    override fun refresh() {
        replica1.refresh()
        replica2.refresh()
    }

    override fun revalidate() {
        replica1.revalidate()
        replica2.revalidate()
    }

    override suspend fun getData(forceRefresh: Boolean): R =
        transform(replica1.getData(forceRefresh), replica2.getData(forceRefresh))
}
