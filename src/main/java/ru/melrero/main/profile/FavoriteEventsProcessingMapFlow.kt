/*
 * Maps each Processing state to true when its data is loaded or reloading; any other upstream
 * state fails the collector's cast and throws.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FavoriteEventsProcessingMapFlow(private val unsafeTransform: Flow<EventFavoritesState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        unsafeTransform.collect(FavoriteEventsProcessingMapCollector<EventFavoritesState>(collector))
    }
}
