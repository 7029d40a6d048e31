/*
 * Wraps a flow so each collection passes through ObservedStateCollector, letting only
 * CommentsState.State values reach the caller.
 */
package ru.melrero.main.profile.comments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObservedStateFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(ObservedStateCollector(collector))
    }
}
