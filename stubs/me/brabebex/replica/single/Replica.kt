// Replacement written for this project from its callers: a replica of one value, its observer, settings and fetcher.
package me.brabebex.replica.single

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import me.brabebex.replica.common.AbstractLoadable
import me.brabebex.replica.common.CombinedLoadingError
import me.brabebex.replica.common.LoadableSource
import me.brabebex.replica.common.LoadingError
import me.brabebex.replica.common.ReplicaObserverHost
import me.brabebex.replica.common.observeSources

data class Loadable<out T>(
    override val loading: Boolean = false,
    override val data: T? = null,
    override val error: CombinedLoadingError? = null,
) : AbstractLoadable<T>

fun interface Fetcher<out T> {
    suspend fun fetch(): T
}

/**
 * @param staleTime how long loaded data counts as fresh; null keeps it fresh until invalidated.
 */
class ReplicaSettings(val staleTime: Duration? = null)

/**
 * Data that is loaded on demand and kept. An active observer loads it when it is missing or stale.
 */
interface Replica<out T> {
    fun observe(observerHost: ReplicaObserverHost): ReplicaObserver<T>

    /** Loads the data again, fresh or not. */
    fun refresh()

    /** Loads the data again only when it is missing or stale. */
    fun revalidate()

    /** The cached data while fresh, else the data loaded now; throws what the load throws. */
    suspend fun getData(forceRefresh: Boolean = false): T
}

/** A replica that holds its own data (made by ReplicaClient), not one derived from others. */
interface PhysicalReplica<T> : Replica<T>

class ReplicaObserver<out T> internal constructor(
    val stateFlow: StateFlow<Loadable<T>>,
    val loadingErrorFlow: Flow<LoadingError>,
)

/** A replica following the source that sources gives (the latest one), current being the one in use now. */
internal class SourceReplica<T>(
    private val sources: Flow<LoadableSource<T>?>,
    private val current: () -> LoadableSource<T>?,
) : PhysicalReplica<T> {
    override fun observe(observerHost: ReplicaObserverHost): ReplicaObserver<T> {
        val (state, errors) = observeSources(observerHost, sources, Loadable())
        return ReplicaObserver(state, errors)
    }

    override fun refresh() {
        current()?.refresh()
    }

    override fun revalidate() {
        current()?.revalidate()
    }

    override suspend fun getData(forceRefresh: Boolean): T =
        (current() ?: error("The replica has no key")).getData(forceRefresh)
}
