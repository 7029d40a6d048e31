package ru.melrero.main.profile

import arrow.core.Option
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток состояний задачи удаления события из избранных, обёрнутых в [Option].
 *
 * @param flow Исходный поток состояний удаления
 */
class FavoriteEventsFragmentOptionFlow(
    private val flow: Flow<Any?>
) : Flow<Option<TaskActionState<AddOrRemoveEventFavoriteRequest>>> {

    override suspend fun collect(
        collector: FlowCollector<Option<TaskActionState<AddOrRemoveEventFavoriteRequest>>>
    ) {
        // The source must hold only RemoveFavoriteProcessing values, as the remove-favorite flow
        // emits; any other element fails the collection.
        flow
            .collect(
                FavoriteEventsFragmentOptionCollector(collector)
            )
    }
}
