// Replacement written for this project from its callers: makes the replicas and delivers actions to their behaviours.
package me.brabebex.replica.client

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.brabebex.replica.common.KeyedCores
import me.brabebex.replica.common.OptimisticOperation
import me.brabebex.replica.common.ReplicaAction
import me.brabebex.replica.common.ReplicaCore
import me.brabebex.replica.common.ReplicaTag
import me.brabebex.replica.common.loadableSource
import me.brabebex.replica.keyed.KeyedFetcher
import me.brabebex.replica.keyed.KeyedPhysicalReplica
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.keyed.behaviour.KeyedReplicaBehaviour
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedPhysicalReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.keyed_paged.behaviour.KeyedPagedReplicaBehaviour
import me.brabebex.replica.network.NetworkConnectivityProvider
import me.brabebex.replica.paged.Page
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.paged.PagedReplicaSettings
import me.brabebex.replica.single.Fetcher
import me.brabebex.replica.single.PhysicalReplica
import me.brabebex.replica.single.ReplicaSettings
import me.brabebex.replica.single.SourceReplica

/**
 * Loads run on the main thread (the fetchers switch threads themselves). When the network comes back, observed
 * replicas whose last load failed load again. Names only label the replicas; tags group them for clearByTags.
 */
class ReplicaClient(
    replicaNetworkConnectivityProvider: NetworkConnectivityProvider? = null,
) {
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val cores = CopyOnWriteArraySet<ReplicaCore<*>>()
    private val tagsOf = ConcurrentHashMap<ReplicaCore<*>, Set<ReplicaTag>>()
    private val actionHandlers = CopyOnWriteArrayList<suspend (ReplicaAction) -> Unit>()

    init {
        replicaNetworkConnectivityProvider?.let { provider ->
            coroutineScope.launch {
                provider.connected.drop(1).filter { it }.collect {
                    cores.filter { it.hasActiveObservers && it.state.value.error != null }.forEach { it.refresh() }
                }
            }
        }
    }

    fun <T> createReplica(
        name: String,
        settings: ReplicaSettings,
        tags: Set<ReplicaTag> = emptySet(),
        fetcher: Fetcher<T>,
    ): PhysicalReplica<T> {
        val source = core(settings.staleTime, fetcher::fetch, tags = tags).loadableSource()
        return SourceReplica(flowOf(source)) { source }
    }

    fun <K, T> createKeyedReplica(
        name: String,
        childName: (K) -> String,
        settings: KeyedReplicaSettings = KeyedReplicaSettings(),
        childSettings: (K) -> ReplicaSettings,
        tags: Set<ReplicaTag> = emptySet(),
        behaviours: List<KeyedReplicaBehaviour<K, T>> = emptyList(),
        fetcher: KeyedFetcher<K, T>,
    ): KeyedPhysicalReplica<K, T> {
        val cores = KeyedCores<K, T>(settings.maxCount, { key ->
            core(childSettings(key).staleTime, { fetcher.fetch(key) }, tags = tags)
        }, ::dispose)
        return KeyedPhysicalReplica(cores).also { replica -> behaviours.forEach { it.setup(this, replica) } }
    }

    /**
     * @param idExtractor tells items apart, so an item that shows up again on a later page is listed once.
     */
    fun <K, I, P : Page<I>> createKeyedPagedReplica(
        name: String,
        childName: (K) -> String,
        settings: KeyedPagedReplicaSettings = KeyedPagedReplicaSettings(),
        childSettings: (K) -> PagedReplicaSettings,
        tags: Set<ReplicaTag> = emptySet(),
        behaviours: List<KeyedPagedReplicaBehaviour<K, I, P>> = emptyList(),
        idExtractor: ((I) -> Any?)? = null,
        fetcher: KeyedPagedFetcher<K, I, P>,
    ): KeyedPagedPhysicalReplica<K, I, P> {
        fun data(pages: List<P>): PagedData<I, P> {
            val items = pages.flatMap { it.items }
            return PagedData(pages, if (idExtractor == null) items else items.distinctBy(idExtractor))
        }
        val cores = KeyedCores<K, PagedData<I, P>>(settings.maxCount, { key ->
            core(
                childSettings(key).staleTime,
                fetchFirst = { data(listOf(fetcher.fetchFirstPage(key))) },
                fetchNext = { current -> data(current.pages + fetcher.fetchNextPage(key, current)) },
                hasNext = { it.hasNextPage },
                tags = tags,
            )
        }, ::dispose)
        return KeyedPagedPhysicalReplica(cores).also { replica -> behaviours.forEach { it.setup(this, replica) } }
    }

    /** Hands action to every behaviour waiting for it, in turn, and returns when they are done. */
    suspend fun sendAction(action: ReplicaAction) {
        actionHandlers.forEach { it(action) }
    }

    /** Drops the data of every replica whose tags match (e.g. a user's own data when another signs in). */
    suspend fun clearByTags(predicate: (Set<ReplicaTag>) -> Boolean) {
        cores.filter { predicate(tagsOf[it].orEmpty()) }.forEach { it.clear() }
    }

    internal fun onAction(handler: suspend (ReplicaAction) -> Unit) {
        actionHandlers += handler
    }

    private fun <D> core(
        staleTime: Duration?,
        fetchFirst: suspend () -> D,
        fetchNext: (suspend (D) -> D)? = null,
        hasNext: (D) -> Boolean = { false },
        tags: Set<ReplicaTag> = emptySet(),
    ) = ReplicaCore(coroutineScope, staleTime, fetchFirst, fetchNext, hasNext).also {
        cores += it
        tagsOf[it] = tags
    }

    private fun dispose(core: ReplicaCore<*>) {
        core.cancel()
        cores -= core
        tagsOf -= core
    }
}

/**
 * Sends action, whose behaviours' data changes show at once, then runs block (the request): the changes stay if it
 * succeeds and are undone if it fails or is cancelled.
 */
suspend fun <R> ReplicaClient.sendOptimisticAction(action: ReplicaAction, block: suspend () -> R): R {
    val operation = OptimisticOperation()
    withContext(operation) { sendAction(action) }
    val result = try {
        block()
    } catch (e: Throwable) {
        withContext(NonCancellable) { operation.rollback() }
        throw e
    }
    operation.commit()
    return result
}
