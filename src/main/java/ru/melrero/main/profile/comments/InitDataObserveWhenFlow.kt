/*
 * Filters an upstream flow down to CommentsState.Idle values by wrapping each downstream collector
 * in InitDataObserveWhenCollector.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitDataObserveWhenFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(InitDataObserveWhenCollector(collector))
    }
}
