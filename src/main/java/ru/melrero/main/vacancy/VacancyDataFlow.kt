package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.Vacancy

/**
 * Yields vacancies only while the source emits Loaded states; other states fail collection.
 */
class VacancyDataFlow(
    private val source: Flow<LoadDataByIdentityState<Vacancy, VacancyId>>
) : Flow<Vacancy> {

    override suspend fun collect(collector: FlowCollector<Vacancy>) {
        source.collect(VacancyDataCollector(collector))
    }
}
