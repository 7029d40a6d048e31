/*
 * Two collectors that take the vacancy out of load states and emit it downstream, one from raw
 * data states and one from the data state inside a Displaying state.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy
import common.library.core.contract.unreachable
import ru.melrero.main.vacancy.states.VacancyState

class VacancyDataCollector(
    private val downstream: FlowCollector<Vacancy>
) : FlowCollector<LoadDataByIdentityState<Vacancy, VacancyId>> {

    override suspend fun emit(value: LoadDataByIdentityState<Vacancy, VacancyId>) {
        // Unchecked cast: any state other than Loaded throws ClassCastException, which ends the
        // whole collection.
        val data = (value as LoadDataByIdentityState.Idle.Loaded).data
        downstream.emit(data)
    }
}

class DisplayingVacancyDataCollector(
    private val downstream: FlowCollector<Vacancy>
) : FlowCollector<VacancyState.Displaying> {

    override suspend fun emit(value: VacancyState.Displaying) {
        // While reloading, the previous vacancy is still emitted, so downstream keeps receiving
        // data during a refresh; the when has no else branch, so a new state subclass must be
        // handled here before the code compiles.
        downstream.emit(
            when (val state = value.vacancyDataState) {
                is LoadDataByIdentityState.Idle.Loaded -> state.data
                is LoadDataByIdentityState.InProgress.Reloading -> state.previousData
                // Only loaded or reloading states are expected here
                is LoadDataByIdentityState.Idle.Ready,
                is LoadDataByIdentityState.Idle.Empty,
                is LoadDataByIdentityState.Idle.Failed,
                is LoadDataByIdentityState.InProgress.Loading -> unreachable()
            }
        )
    }
}
