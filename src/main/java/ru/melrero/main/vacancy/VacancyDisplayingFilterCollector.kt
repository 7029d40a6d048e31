/*
 * Passes on displaying states only while their vacancy data is loaded or reloading; every other
 * data state is dropped without emitting.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

class VacancyDisplayingFilterCollector(
    private val downstream: FlowCollector<VacancyState.Displaying>
) : FlowCollector<VacancyState.Displaying> {

    override suspend fun emit(value: VacancyState.Displaying) {
        // Matching is by subtype, so any subclass of these two data states also passes.
        when (value.vacancyDataState) {
            is LoadDataByIdentityState.Idle.Loaded,
            is LoadDataByIdentityState.InProgress.Reloading -> downstream.emit(value)
            else -> return
        }
    }
}
