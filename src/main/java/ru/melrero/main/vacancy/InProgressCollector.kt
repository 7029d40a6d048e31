package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.AddOrRemoveVacancyFavoriteRequest

/**
 * Wrapper around previous flow collector that filter
 * in progress action states.
 */
class InProgressCollector(
    private val downstream: FlowCollector<TaskActionState.InProgress<AddOrRemoveVacancyFavoriteRequest>>
) : FlowCollector<TaskActionState<AddOrRemoveVacancyFavoriteRequest>> {

    /**
     * Emit value from flow and filter only in progress state.
     *
     * @param value next emitted value
     */
    override suspend fun emit(value: TaskActionState<AddOrRemoveVacancyFavoriteRequest>) {
        // The type check narrows the value for the typed downstream; all other task states are
        // dropped, and in-progress ones keep their upstream order.
        if (value is TaskActionState.InProgress) downstream.emit(value)
    }
}
