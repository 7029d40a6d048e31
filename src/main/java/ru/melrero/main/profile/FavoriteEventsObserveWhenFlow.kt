/*
 * Each collect call starts its own collection of the upstream flow and filters it to Processing
 * states through FavoriteEventsObserveWhenCollector.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FavoriteEventsObserveWhenFlow(private val unsafeTransform: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        unsafeTransform.collect(FavoriteEventsObserveWhenCollector<Any?>(collector))
    }
}
