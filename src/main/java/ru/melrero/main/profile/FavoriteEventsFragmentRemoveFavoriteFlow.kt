package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток, оставляющий из исходного только состояния удаления события из избранных.
 *
 * @param flow Исходный поток состояний
 */
class FavoriteEventsFragmentRemoveFavoriteFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    /**
     * Each collect call starts a new collection of the source flow, passing on only
     * RemoveFavoriteProcessing values.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            FavoriteEventsFragmentRemoveFavoriteCollector(collector)
        )
    }
}
