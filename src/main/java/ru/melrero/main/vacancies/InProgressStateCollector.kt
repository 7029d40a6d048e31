/*
 * Forwards only InProgress load states to a collector typed for InProgress and drops the rest. The
 * is-check smart-casts the value, so no explicit cast is needed.
 */
package ru.melrero.main.vacancies

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.FlowCollector

class InProgressStateCollector(
    private val collector: FlowCollector<LoadDataBySelectorState.InProgress<Long, VacanciesByFilterDataParams>>
): FlowCollector<LoadDataBySelectorState<Long, VacanciesByFilterDataParams>> {

    override suspend fun emit(value: LoadDataBySelectorState<Long, VacanciesByFilterDataParams>) {
        if (value is LoadDataBySelectorState.InProgress) {
            collector.emit(value)
        }
    }
}
