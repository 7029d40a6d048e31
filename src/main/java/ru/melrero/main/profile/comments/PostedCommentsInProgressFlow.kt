/*
 * Filters an upstream flow down to LoadDataPlainState.InProgress values; each collect wraps the
 * downstream collector in PostedCommentsInProgressCollector.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PostedCommentsInProgressFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PostedCommentsInProgressCollector(collector))
    }
}
