/*
 * Filters load states on their way to a downstream collector, forwarding InProgress states and
 * dropping every other state.
 */
package ru.melrero.main.vacancy_request

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest

internal class VacancyRequestProgressCollector(
    private val downstream: FlowCollector<LoadDataByIdentityState<VacancyRequest, VacancyId>>
) : FlowCollector<LoadDataByIdentityState<VacancyRequest, VacancyId>> {

    // Passes on only the states that are still in progress.
    override suspend fun emit(value: LoadDataByIdentityState<VacancyRequest, VacancyId>) {
        // Other states are discarded without any signal, so downstream may receive nothing if the
        // load has already finished.
        if (value is LoadDataByIdentityState.InProgress) {
            downstream.emit(value)
        }
    }
}
