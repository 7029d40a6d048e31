/*
 * Wraps a paging load-state flow so collectors receive only states whose refresh is NotLoading,
 * through PostsLoadStateFilterCollector.
 */
package ru.melrero.main.posts

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PostsLoadStateFilterFlow(
    private val upstream: Flow<CombinedLoadStates>
) : Flow<CombinedLoadStates> {

    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        upstream.collect(PostsLoadStateFilterCollector(collector))
    }
}
