/*
 * Collector that pulls the task state out of a remove-favorite state and emits it wrapped in an
 * Arrow Option.
 */
package ru.melrero.main.profile

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор, который передаёт дальше состояние задачи из
 * [EventFavoritesState.RemoveFavoriteProcessing], обёрнутое в [Option].
 */
class FavoriteEventsFragmentOptionCollector<in T>(
    private val collector: FlowCollector<Option<TaskActionState<AddOrRemoveEventFavoriteRequest>>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Precondition: upstream must already have filtered to RemoveFavoriteProcessing, since any
        // other value makes this cast throw ClassCastException.
        val remove = value as EventFavoritesState.RemoveFavoriteProcessing
        val state = remove.taskState
        // Arrow's toOption gives None when taskState is null and Some otherwise.
        val option = state.toOption()
        collector.emit(option)
    }
}
