/*
 * Turns a state flow into a flow of favorite event lists through FavoriteEventsMapCollector, so
 * upstream states must be Processing with Loaded or Reloading data.
 */
package ru.melrero.main.profile

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.events.Event

internal class FavoriteEventsMapFlow(
    private val flow: Flow<EventFavoritesState>
) : Flow<PersistentList<Event>> {

    override suspend fun collect(collector: FlowCollector<PersistentList<Event>>) {
        flow.collect(FavoriteEventsMapCollector(collector))
    }
}
