/*
 * Wraps an upstream flow of load states so collectors receive only the InProgress ones, by routing
 * each collection through VacancyRequestProgressCollector.
 */
package ru.melrero.main.vacancy_request

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest

internal class VacancyRequestProgressFlow(
    private val upstream: Flow<LoadDataByIdentityState<VacancyRequest, VacancyId>>
) : Flow<LoadDataByIdentityState<VacancyRequest, VacancyId>> {

    override suspend fun collect(collector: FlowCollector<LoadDataByIdentityState<VacancyRequest, VacancyId>>) {
        // The filter is set up per collect call, and the upstream is collected anew each time.
        upstream.collect(VacancyRequestProgressCollector(collector))
    }
}
