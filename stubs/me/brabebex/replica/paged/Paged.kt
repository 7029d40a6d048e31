// Replacement written for this project from its callers: paged data, its loading state, replica, observer and settings.
package me.brabebex.replica.paged

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import me.brabebex.replica.common.AbstractLoadable
import me.brabebex.replica.common.CombinedLoadingError
import me.brabebex.replica.common.LoadingError
import me.brabebex.replica.common.PagedSource
import me.brabebex.replica.common.ReplicaObserverHost
import me.brabebex.replica.common.observeSources

interface Page<out I> {
    val items: List<I>
    val hasNextPage: Boolean
    val hasPreviousPage: Boolean
}

/**
 * The pages loaded so far, in order, and their items without repeats (as told by the replica's idExtractor).
 */
data class PagedData<out I, out P : Page<I>>(
    val pages: List<P>,
    val items: List<I>,
) {
    val hasNextPage: Boolean get() = pages.lastOrNull()?.hasNextPage ?: false
}

enum class PagedLoadingStatus { None, LoadingFirstPage, LoadingNextPage }

data class Paged<out T>(
    val loadingStatus: PagedLoadingStatus = PagedLoadingStatus.None,
    override val data: T? = null,
    override val error: CombinedLoadingError? = null,
) : AbstractLoadable<T> {
    override val loading: Boolean get() = loadingStatus != PagedLoadingStatus.None
}

/**
 * @param staleTime how long the loaded pages count as fresh; null keeps them fresh until invalidated.
 */
class PagedReplicaSettings(val staleTime: Duration? = null)

/**
 * Paged data loaded on demand: refresh loads the first page again, loadNext appends the next one.
 */
interface PagedReplica<out T> {
    fun observe(observerHost: ReplicaObserverHost): PagedReplicaObserver<T>

    fun refresh()

    fun revalidate()

    fun loadNext()
}

class PagedReplicaObserver<out T> internal constructor(
    val stateFlow: StateFlow<Paged<T>>,
    val loadingErrorFlow: Flow<LoadingError>,
)

internal class SourcePagedReplica<T>(
    private val sources: Flow<PagedSource<T>?>,
    private val current: () -> PagedSource<T>?,
) : PagedReplica<T> {
    override fun observe(observerHost: ReplicaObserverHost): PagedReplicaObserver<T> {
        val (state, errors) = observeSources(observerHost, sources, Paged())
        return PagedReplicaObserver(state, errors)
    }

    override fun refresh() {
        current()?.refresh()
    }

    override fun revalidate() {
        current()?.revalidate()
    }

    override fun loadNext() {
        current()?.loadNext()
    }
}
