/*
 * Wraps an upstream flow so each collector receives only its CommentsState.State emissions,
 * through ObserveWhenCollector.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ObserveWhenCollector(collector))
    }
}
