/*
 * Narrows a flow of load states to its InProgress ones. Collecting this flow collects the source
 * through InProgressStateCollector, so only in-progress states reach the given collector.
 */
package ru.melrero.main.vacancies

import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InProgressStateFlow(
    private val flow: Flow<LoadDataBySelectorState<Long, VacanciesByFilterDataParams>>
): Flow<LoadDataBySelectorState.InProgress<Long, VacanciesByFilterDataParams>> {

    override suspend fun collect(
        collector: FlowCollector<LoadDataBySelectorState.InProgress<Long, VacanciesByFilterDataParams>>
    ) {
        flow.collect(
            InProgressStateCollector(collector)
        )
    }
}
