/*
 * Unwraps each vacancy state to its vacancy data state and emits it downstream.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy.states.VacancyState

class VacancyDataStateCollector(
    private val downstream: FlowCollector<LoadDataByIdentityState<Vacancy, VacancyId>>
) : FlowCollector<VacancyState> {

    override suspend fun emit(value: VacancyState) {
        // Unchecked cast: a non-Displaying state throws ClassCastException, so upstream must emit
        // only Displaying states.
        val vacancyDataState = (value as VacancyState.Displaying).vacancyDataState
        downstream.emit(vacancyDataState)
    }
}
