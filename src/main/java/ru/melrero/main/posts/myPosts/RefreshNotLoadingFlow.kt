/*
 * Filters paging load states so that callers react only once a refresh has settled.
 */
package ru.melrero.main.posts.myPosts

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the load states whose refresh has finished.
internal class RefreshNotLoadingFlow(
    private val flow: Flow<CombinedLoadStates>
) : Flow<CombinedLoadStates> {

    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        // Each collect restarts the upstream flow; Loading and Error refreshes are dropped, while
        // repeated states still pass.
        flow.collect { states ->
            if (states.refresh is LoadState.NotLoading) {
                collector.emit(states)
            }
        }
    }
}
