package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ObserveWhenFlow(
    private val source: Flow<VacanciesFilterState>
) : Flow<VacanciesFilterState> {
    /**
     * Each downstream collect starts its own collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<VacanciesFilterState>) {
        source.collect(ObserveWhenIdleCollector(collector))
    }

}
