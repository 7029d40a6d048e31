/*
 * Maps each upstream favorites state to whether a foreground reload is running; non-Processing
 * states map to false instead of failing.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FavoriteEventsReloadingMapFlow(private val unsafeTransform: Flow<EventFavoritesState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        unsafeTransform.collect(FavoriteEventsReloadingMapCollector<EventFavoritesState>(collector))
    }
}
