/*
 * Connects Replica and PagedReplica to view models. observe attaches an observer through the view
 * model's observer host and starts a coroutine in that host's scope that passes every loading
 * error to the ErrorHandler and then to onError. It then returns the observer's state flow.
 * toUiState maps a Loadable or Paged snapshot into a UI state that keeps first load, refresh,
 * next-page load and full-screen error apart. The deprecated processLoadable reduces a snapshot to
 * one loading flag, and stateInNullable turns any Flow into a StateFlow that starts as null.
 */
package ru.melrero.api.replica

import androidx.lifecycle.ViewModel
import common.library.android.string.RString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import me.brabebex.replica.common.AbstractLoadable
import me.brabebex.replica.common.LoadingReason
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedLoadingStatus
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.paged.PagedReplicaObserver
import me.brabebex.replica.single.Loadable
import me.brabebex.replica.single.Replica
import me.brabebex.replica.single.ReplicaObserver
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.replicaObserverHost
import ru.melrero.api.error_handler.ErrorHandler

/**
 * Подписаться на Replica, автоматически активирая и деактивируя ее.
 */
fun <T, VM> Replica<out T>.observe(
    viewModel: VM,
    errorHandler: ErrorHandler,
    customErrorMessage: RString? = null,
    onError: (Exception) -> Unit = {},
): StateFlow<Loadable<T>> where VM : ViewModel, VM : Activable {
    // The host's observerCoroutineScope is reused below, so error collection lasts as long as that
    // scope does.
    val host = viewModel.replicaObserverHost()
    val replicaObserver = observe(host)
    // Error handling is set up before the flow is returned, and the launched Job is discarded, so
    // collection stops only when the host scope is cancelled.
    replicaObserver.handleError(
        errorHandler = errorHandler,
        customErrorMessage = customErrorMessage,
        coroutineScope = host.observerCoroutineScope,
        onError = onError
    )
    // The observer comes from a Replica<out T>, so its flow is cast to the invariant Loadable<T>;
    // the cast is not checked at runtime.
    @Suppress("UNCHECKED_CAST")
    return replicaObserver.stateFlow as StateFlow<Loadable<T>>
}

/**
 * Подписаться на PagedReplica, автоматически активируя и деактивируя ее.
 */
fun <T, VM> PagedReplica<out T>.observe(
    viewModel: VM,
    errorHandler: ErrorHandler,
    customErrorMessage: RString? = null,
    onError: (Exception) -> Unit = {},
): StateFlow<Paged<T>> where VM : ViewModel, VM : Activable {
    val host = viewModel.replicaObserverHost()
    val replicaObserver = observe(host)
    // Same wiring as the Replica overload, applied to the paged observer and its Paged state.
    replicaObserver.handleError(
        errorHandler = errorHandler,
        customErrorMessage = customErrorMessage,
        coroutineScope = host.observerCoroutineScope,
        onError = onError
    )
    @Suppress("UNCHECKED_CAST")
    return replicaObserver.stateFlow as StateFlow<Paged<T>>
}

/**
 * Обработать ошибки, возникающие при загрузке Replica.
 */
private fun <T> ReplicaObserver<out T>.handleError(
    errorHandler: ErrorHandler,
    coroutineScope: CoroutineScope,
    customErrorMessage: RString? = null,
    onError: (Exception) -> Unit = {},
) = loadingErrorFlow
    .onEach {
        // The shared handler runs first with customErrorMessage, which is null when the caller
        // gave none; the caller's onError then receives the same exception.
        errorHandler.handleError(it.exception, customErrorMessage)
        onError.invoke(it.exception)
    }
    .launchIn(coroutineScope)

/**
 * Обработать ошибки, возникающие при загрузке PagedReplica.
 */
private fun <T> PagedReplicaObserver<out T>.handleError(
    errorHandler: ErrorHandler,
    coroutineScope: CoroutineScope,
    customErrorMessage: RString? = null,
    onError: (Exception) -> Unit = {},
) = loadingErrorFlow
    .onEach {
        errorHandler.handleError(it.exception, customErrorMessage)
        onError.invoke(it.exception)
    }
    .launchIn(coroutineScope)

/**
 * Преобразовать cостояние Loadable в актуальное UI состояние.
 */
fun <T> Loadable<out T>.toUiState(): LoadableUiState<T> {
    // Example: cached data plus an error gives fullScreenError null, so an error reaches the
    // full-screen slot only while data is null.
    val fullScreenError = if (data != null) null else error
    // Loading is split by whether data exists, so initialLoading and refreshing are never both
    // true.
    val initialLoading = data == null && loading
    val refreshing = data != null && loading
    return LoadableUiState(
        data = data,
        initialLoading = initialLoading,
        refreshing = refreshing,
        fullScreenError = fullScreenError
    )
}

/**
 * Передать в action признак загрузки и данные.
 * @see toUiState
 */
@Deprecated(
    message = "processLoadable() hides the difference between initial loading, refresh, full-screen error " +
        "and loading next page. Use toUiState() instead.",
    replaceWith = ReplaceWith(
        expression = "this.toUiState()"
    )
)
fun <T> AbstractLoadable<out T>.processLoadable(
    ignoreErrors: Boolean = true,
    action: (loading: Boolean, data: T?) -> Unit
) {
    // With ignoreErrors, the flag is true only while data is null and a load is running.
    val loading = if (ignoreErrors) {
        data == null && loading
    } else {
        // Without it, the flag does not look at loading: null data with no error reads as loading,
        // even before any load starts, and any error clears it.
        data == null && error == null
    }
    action.invoke(loading, data)
}

/**
 * Преобразовать cостояние Paged в актуальное UI состояние.
 */
fun <T> Paged<out T>.toUiState(): PagedUiState<T> {
    // LoadingFirstPage is split the way Loadable is split: no data means initialLoading, and
    // existing data means refreshing.
    val initialLoading = data == null && loadingStatus == PagedLoadingStatus.LoadingFirstPage
    val refreshing = data != null && loadingStatus == PagedLoadingStatus.LoadingFirstPage
    // loadingNext does not check data, so it follows loadingStatus alone.
    val loadingNext = loadingStatus == PagedLoadingStatus.LoadingNextPage
    // Only an error with LoadingReason.Normal and no data becomes full-screen; errors with any
    // other reason, or errors once data exists, give null here.
    val fullScreenError = if (data == null && error?.reason == LoadingReason.Normal) error else null

    return PagedUiState(
        data = data,
        initialLoading = initialLoading,
        refreshing = refreshing,
        loadingNext = loadingNext,
        fullScreenError = fullScreenError
    )
}

/**
 * Преобразовать Flow в StateFlow с указанием scope и started (как в Flow.stateIn), но с указанием дефолтного значения null.
 */
fun <T> Flow<T>.stateInNullable(
    scope: CoroutineScope,
    started: SharingStarted = SharingStarted.Eagerly,
    initialValue: T? = null,
): StateFlow<T?> = stateIn(scope, started, initialValue)
