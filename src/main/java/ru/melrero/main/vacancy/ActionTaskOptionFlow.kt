package ru.melrero.main.vacancy

import arrow.core.Option
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.AddOrRemoveVacancyFavoriteRequest
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Reactive collection of [arrow.core.Option] that wraps add or remove favorite task flow.
 *
 * @param upstream Reactive collection of vacancy states.
 */
class ActionTaskOptionFlow(
    private val upstream: Flow<VacancyState.AddOrRemoveFavoriteProcessing>
) : Flow<Option<TaskActionState<AddOrRemoveVacancyFavoriteRequest>>> {

    /**
     * Collect option task states.
     *
     * @param collector reactive flow collector
     */
    override suspend fun collect(collector: FlowCollector<Option<TaskActionState<AddOrRemoveVacancyFavoriteRequest>>>) =
        upstream.collect(ActionTaskOptionCollector(collector))
}
