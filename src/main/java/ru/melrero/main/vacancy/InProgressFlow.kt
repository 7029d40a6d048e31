package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.AddOrRemoveVacancyFavoriteRequest

/**
 * Reactive collection of actions in progress state.
 *
 * @param upstream Upstream reactive collection of states.
 */
class InProgressFlow(
    private val upstream: Flow<TaskActionState<AddOrRemoveVacancyFavoriteRequest>>
) : Flow<TaskActionState.InProgress<AddOrRemoveVacancyFavoriteRequest>> {

    /**
     * Collect action states that are actually in progress.
     *
     * @param collector reactive flow collector
     */
    override suspend fun collect(collector: FlowCollector<TaskActionState.InProgress<AddOrRemoveVacancyFavoriteRequest>>) =
        upstream.collect(InProgressCollector(collector))
}
