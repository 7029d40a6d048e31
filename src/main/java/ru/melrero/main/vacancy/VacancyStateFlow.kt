/*
 * Maps a vacancy state stream to the data load states inside it, collecting the source through
 * VacancyDataStateCollector once per collect call.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.main.vacancy.states.VacancyState

class VacancyStateFlow(
    private val source: Flow<VacancyState>
) : Flow<LoadDataByIdentityState<Vacancy, VacancyId>> {

    override suspend fun collect(collector: FlowCollector<LoadDataByIdentityState<Vacancy, VacancyId>>) {
        // The collection fails as soon as the source emits a state that is not Displaying.
        source.collect(VacancyDataStateCollector(collector))
    }
}
