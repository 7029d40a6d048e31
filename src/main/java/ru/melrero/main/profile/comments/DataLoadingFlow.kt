/*
 * Narrows the upstream state flow to DataLoading states, passing each one on unchanged and
 * dropping every other state.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataLoadingFlow(private val upstream: Flow<CommentsState>) : Flow<CommentsState.DataLoading> {

    /**
     * Collecting this flow collects upstream and ends when upstream ends.
     */
    override suspend fun collect(collector: FlowCollector<CommentsState.DataLoading>) =
        upstream.collect { state ->
            if (state is CommentsState.DataLoading) {
                collector.emit(state)
            }
        }
}
