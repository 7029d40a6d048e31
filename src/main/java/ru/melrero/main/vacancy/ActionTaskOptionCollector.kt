package ru.melrero.main.vacancy

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.AddOrRemoveVacancyFavoriteRequest
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Wrapper around previous collector that maps values
 * to option objects.
 */
class ActionTaskOptionCollector(
    private val downstream: FlowCollector<Option<TaskActionState<AddOrRemoveVacancyFavoriteRequest>>>
) : FlowCollector<VacancyState.AddOrRemoveFavoriteProcessing> {

    /**
     * Emit next value from flow, mapping it to option.
     *
     * @param value next value
     */
    override suspend fun emit(value: VacancyState.AddOrRemoveFavoriteProcessing) {
        // A null task state becomes None and any other becomes Some, so each processing state
        // yields exactly one value downstream.
        downstream.emit(value.taskState.toOption())
    }
}
