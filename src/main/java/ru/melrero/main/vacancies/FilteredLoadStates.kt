/*
 * Wraps a stream of paging load states and passes them on, except for refresh Loading states that
 * arrive during a swipe refresh after an error. The error flag is local to each collect call, so
 * each collector tracks its own.
 */
package ru.melrero.main.vacancies

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredLoadStates(
    private val upstream: Flow<CombinedLoadStates>,
    private val fragment: VacanciesFragment
) : Flow<CombinedLoadStates> {

    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        // The screen shows the error while the last refresh that passed ended in an error.
        var isError = false
        upstream.collect { loadStates ->
            val isRefreshing = fragment.swipeRefreshLayout.isRefreshing
            // For example, a refresh Error passes and sets isError. The user then swipes, and
            // Loading arrives with isRefreshing true, so it is dropped and the error stays shown.
            // The next Error or NotLoading passes and resets the flag.
            if (!(isRefreshing && isError && loadStates.refresh is LoadState.Loading)) {
                isError = loadStates.refresh is LoadState.Error
                collector.emit(loadStates)
            }
        }
    }
}
