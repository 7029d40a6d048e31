package ru.melrero.main.vacancy

import common.library.core.state.task.TaskActionState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.AddOrRemoveVacancyFavoriteRequest
import common.library.core.state.load.LoadDataByIdentityState
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy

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

/**
 * Passes on only InProgress states; every other state is dropped and never reaches the wrapped
 * collector.
 */
class VacancyInProgressCollector(
    private val collector: FlowCollector<LoadDataByIdentityState.InProgress<Vacancy, VacancyId>>,
) : FlowCollector<LoadDataByIdentityState<Vacancy, VacancyId>> {

    override suspend fun emit(value: LoadDataByIdentityState<Vacancy, VacancyId>) {
        if (value is LoadDataByIdentityState.InProgress) collector.emit(value)
    }
}
