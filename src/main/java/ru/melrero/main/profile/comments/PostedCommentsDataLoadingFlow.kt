/*
 * Filters an upstream flow down to CommentsState.DataLoading values, wrapping each downstream
 * collector in PostedCommentsDataLoadingCollector per collection.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostedCommentsDataLoadingFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PostedCommentsDataLoadingCollector(collector))
    }
}
