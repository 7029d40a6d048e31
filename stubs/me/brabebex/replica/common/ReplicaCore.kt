// Replacement written for this project from its callers: the engine that loads, caches, refreshes and pages data.
package me.brabebex.replica.common

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedLoadingStatus
import me.brabebex.replica.single.Loadable

internal data class CoreState<D>(
    val data: D? = null,
    val loadedAt: TimeMark? = null,
    val invalidated: Boolean = false,
    val loadingFirst: Boolean = false,
    val loadingNext: Boolean = false,
    val error: LoadingError? = null,
    val optimistic: List<Pair<Any, OptimisticUpdate<D>>> = emptyList(),
) {
    /** The data with the pending optimistic updates applied, as observers see it. */
    val shownData: D?
        get() {
            var shown: D = data ?: return null
            for ((_, update) in optimistic) shown = update.apply(shown)
            return shown
        }
}

/**
 * One cached value (or list of pages): loads it with fetchFirst, appends with fetchNext, and tells it stale after
 * staleTime or once invalidated. A refresh while the first page loads joins that load; it cancels a next-page load.
 */
internal class ReplicaCore<D>(
    private val scope: CoroutineScope,
    private val staleTime: Duration?,
    private val fetchFirst: suspend () -> D,
    private val fetchNext: (suspend (D) -> D)? = null,
    private val hasNext: (D) -> Boolean = { false },
) {
    val state = MutableStateFlow(CoreState<D>())
    val errors = MutableSharedFlow<LoadingError>(extraBufferCapacity = 16)
    private val observerCount = AtomicInteger()
    private val activeObserverCount = AtomicInteger()
    private var firstLoad: Deferred<Result<D>>? = null
    private var nextLoad: Job? = null

    val hasObservers: Boolean get() = observerCount.get() > 0
    val hasActiveObservers: Boolean get() = activeObserverCount.get() > 0

    fun refresh(): Deferred<Result<D>> {
        val load = synchronized(this) {
            firstLoad?.takeIf { !it.isCompleted }?.let { return it }
            nextLoad?.cancel()
            scope.async(start = CoroutineStart.LAZY) { load(LoadingReason.Normal, fetchFirst) }.also { firstLoad = it }
        }
        load.start()
        return load
    }

    fun revalidate() {
        val current = state.value
        if (current.data == null || isStale(current)) refresh()
    }

    fun loadNext() {
        synchronized(this) {
            val next = fetchNext ?: return
            val data = state.value.data ?: return
            if (firstLoad?.isCompleted == false || nextLoad?.isActive == true || !hasNext(data)) return
            nextLoad = scope.launch { load(LoadingReason.NextPage) { next(data) } }
        }
    }

    suspend fun getData(forceRefresh: Boolean): D {
        val current = state.value
        if (!forceRefresh && !isStale(current)) current.shownData?.let { return it }
        val loaded = refresh().await().getOrThrow()
        return state.value.shownData ?: loaded
    }

    /** Marks the data stale; observed data is loaded again at once, other data on its next observation. */
    fun invalidate() {
        state.update { it.copy(invalidated = true) }
        if (hasActiveObservers) refresh()
    }

    /** Drops the data and any load under way; observed data is loaded again at once, other data on its next observation. */
    fun clear() {
        cancel()
        synchronized(this) { firstLoad = null }
        state.value = CoreState()
        if (hasActiveObservers) refresh()
    }

    fun mutateData(transform: (D) -> D) {
        state.update { current -> current.data?.let { current.copy(data = transform(it)) } ?: current }
    }

    fun beginOptimisticUpdate(operationId: Any, update: OptimisticUpdate<D>) {
        state.update { it.copy(optimistic = it.optimistic + (operationId to update)) }
    }

    fun commitOptimisticUpdate(operationId: Any) {
        state.update { current ->
            val update = current.optimistic.firstOrNull { it.first == operationId }?.second ?: return@update current
            current.copy(
                data = current.data?.let(update::apply),
                optimistic = current.optimistic.filterNot { it.first == operationId },
            )
        }
    }

    fun rollbackOptimisticUpdate(operationId: Any) {
        state.update { current -> current.copy(optimistic = current.optimistic.filterNot { it.first == operationId }) }
    }

    /** Counts the caller as an observer until cancelled; each time it turns active, stale or missing data loads. */
    suspend fun observe(active: StateFlow<Boolean>) {
        observerCount.incrementAndGet()
        var counted = false
        try {
            active.collect { isActive ->
                if (isActive && !counted) {
                    counted = true
                    activeObserverCount.incrementAndGet()
                    revalidate()
                } else if (!isActive && counted) {
                    counted = false
                    activeObserverCount.decrementAndGet()
                }
            }
        } finally {
            if (counted) activeObserverCount.decrementAndGet()
            observerCount.decrementAndGet()
        }
    }

    fun cancel() {
        synchronized(this) {
            firstLoad?.cancel()
            nextLoad?.cancel()
        }
    }

    private fun isStale(current: CoreState<D>): Boolean {
        if (current.invalidated) return true
        val staleTime = staleTime ?: return false
        return current.loadedAt?.let { it.elapsedNow() >= staleTime } ?: true
    }

    private suspend fun load(reason: LoadingReason, fetch: suspend () -> D): Result<D> {
        val first = reason == LoadingReason.Normal
        state.update { if (first) it.copy(loadingFirst = true) else it.copy(loadingNext = true) }
        return try {
            val data = fetch()
            state.update {
                it.copy(
                    data = data,
                    loadedAt = if (first) TimeSource.Monotonic.markNow() else it.loadedAt,
                    invalidated = if (first) false else it.invalidated,
                    error = null,
                    loadingFirst = if (first) false else it.loadingFirst,
                    loadingNext = false,
                )
            }
            Result.success(data)
        } catch (e: CancellationException) {
            state.update { if (first) it.copy(loadingFirst = false) else it.copy(loadingNext = false) }
            throw e
        } catch (e: Exception) {
            val error = LoadingError(reason, e)
            state.update { if (first) it.copy(loadingFirst = false, error = error) else it.copy(loadingNext = false, error = error) }
            errors.tryEmit(error)
            Result.failure(e)
        }
    }
}

/** What an observer follows: one replica, or one key of a keyed replica, possibly mapped. */
internal interface Source<out S> {
    val state: Flow<S>
    val errors: Flow<LoadingError>
    suspend fun observe(active: StateFlow<Boolean>)
    fun refresh()
    fun revalidate()
}

internal interface LoadableSource<out T> : Source<Loadable<T>> {
    suspend fun getData(forceRefresh: Boolean): T
}

internal interface PagedSource<out T> : Source<Paged<T>> {
    fun loadNext()
}

private fun LoadingError?.combined() = this?.let { CombinedLoadingError(listOf(it)) }

internal fun <D> ReplicaCore<D>.loadableSource(): LoadableSource<D> = object : LoadableSource<D> {
    override val state = this@loadableSource.state.map { Loadable(it.loadingFirst, it.shownData, it.error.combined()) }
    override val errors: Flow<LoadingError> = this@loadableSource.errors
    override suspend fun observe(active: StateFlow<Boolean>) = this@loadableSource.observe(active)
    override fun refresh() { this@loadableSource.refresh() }
    override fun revalidate() = this@loadableSource.revalidate()
    override suspend fun getData(forceRefresh: Boolean) = this@loadableSource.getData(forceRefresh)
}

internal fun <D> ReplicaCore<D>.pagedSource(): PagedSource<D> = object : PagedSource<D> {
    override val state = this@pagedSource.state.map {
        val status = when {
            it.loadingFirst -> PagedLoadingStatus.LoadingFirstPage
            it.loadingNext -> PagedLoadingStatus.LoadingNextPage
            else -> PagedLoadingStatus.None
        }
        Paged(status, it.shownData, it.error.combined())
    }
    override val errors: Flow<LoadingError> = this@pagedSource.errors
    override suspend fun observe(active: StateFlow<Boolean>) = this@pagedSource.observe(active)
    override fun refresh() { this@pagedSource.refresh() }
    override fun revalidate() = this@pagedSource.revalidate()
    override fun loadNext() = this@pagedSource.loadNext()
}

internal fun <T, R> LoadableSource<T>.mapData(transform: (T) -> R): LoadableSource<R> = object : LoadableSource<R> {
    override val state = this@mapData.state.map { Loadable(it.loading, it.data?.let(transform), it.error) }
    override val errors = this@mapData.errors
    override suspend fun observe(active: StateFlow<Boolean>) = this@mapData.observe(active)
    override fun refresh() = this@mapData.refresh()
    override fun revalidate() = this@mapData.revalidate()
    override suspend fun getData(forceRefresh: Boolean) = transform(this@mapData.getData(forceRefresh))
}

internal fun <T, R> PagedSource<T>.mapData(transform: (T) -> R): PagedSource<R> = object : PagedSource<R> {
    override val state = this@mapData.state.map { Paged(it.loadingStatus, it.data?.let(transform), it.error) }
    override val errors = this@mapData.errors
    override suspend fun observe(active: StateFlow<Boolean>) = this@mapData.observe(active)
    override fun refresh() = this@mapData.refresh()
    override fun revalidate() = this@mapData.revalidate()
    override fun loadNext() = this@mapData.loadNext()
}

/**
 * Follows the latest source of sources in the host's scope: mirrors its state, passes on its errors while the host is
 * active and observes it with the host's activity. A null source shows the empty state.
 */
internal fun <S> observeSources(
    host: ReplicaObserverHost,
    sources: Flow<Source<S>?>,
    empty: S,
): Pair<StateFlow<S>, Flow<LoadingError>> {
    val state = MutableStateFlow(empty)
    val errors = MutableSharedFlow<LoadingError>(extraBufferCapacity = 16)
    host.observerCoroutineScope.launch {
        sources.collectLatest { source ->
            if (source == null) {
                state.value = empty
                return@collectLatest
            }
            coroutineScope {
                // An observer reports the loading errors that come while it is active, as the library's does.
                launch(start = CoroutineStart.UNDISPATCHED) { source.errors.collect { if (host.observerActive.value) errors.emit(it) } }
                launch(start = CoroutineStart.UNDISPATCHED) { source.state.collect { state.value = it } }
                source.observe(host.observerActive)
            }
        }
    }
    return state to errors
}

/**
 * Set while ReplicaClient.sendOptimisticAction delivers its action: data changes made by the behaviours then become
 * optimistic updates, committed or rolled back together.
 */
internal class OptimisticOperation : AbstractCoroutineContextElement(OptimisticOperation) {
    private val commits = mutableListOf<() -> Unit>()
    private val rollbacks = mutableListOf<() -> Unit>()

    fun <D> add(core: ReplicaCore<D>, update: OptimisticUpdate<D>) {
        val id = Any()
        core.beginOptimisticUpdate(id, update)
        synchronized(this) {
            commits += { core.commitOptimisticUpdate(id) }
            rollbacks += { core.rollbackOptimisticUpdate(id) }
        }
    }

    fun commit() = synchronized(this) { commits.forEach { it() } }

    fun rollback() = synchronized(this) { rollbacks.forEach { it() } }

    companion object : CoroutineContext.Key<OptimisticOperation>
}

/**
 * The cores of a keyed replica, one per key. Past maxCount the least recently used keys without observers go.
 */
internal class KeyedCores<K, D>(
    private val maxCount: Int,
    private val create: (K) -> ReplicaCore<D>,
    private val dispose: (ReplicaCore<D>) -> Unit,
) {
    private val cores = LinkedHashMap<K, ReplicaCore<D>>(16, 0.75f, true)

    operator fun get(key: K): ReplicaCore<D> = synchronized(cores) {
        cores[key] ?: create(key).also {
            cores[key] = it
            evict(key)
        }
    }

    fun existing(key: K): ReplicaCore<D>? = synchronized(cores) { cores[key] }

    private fun evict(keep: K) {
        val iterator = cores.entries.iterator()
        while (cores.size > maxCount && iterator.hasNext()) {
            val (key, core) = iterator.next()
            if (key != keep && !core.hasObservers) {
                iterator.remove()
                dispose(core)
            }
        }
    }
}
