/*
 * Wraps a state flow so that each collection goes through FavoriteEventsFilterCollector and yields
 * only Processing states with loaded or reloading favorites.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteEventsFilterFlow(
    private val flow: Flow<EventFavoritesState>
) : Flow<EventFavoritesState.Processing> {

    override suspend fun collect(collector: FlowCollector<EventFavoritesState.Processing>) {
        flow.collect(FavoriteEventsFilterCollector(collector))
    }
}
