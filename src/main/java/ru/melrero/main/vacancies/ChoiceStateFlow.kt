package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect call collects the source again, so upstream work repeats per collector.
 */
class ChoiceStateFlow(
    private val flow: Flow<VacanciesFilterState>
): Flow<VacanciesFilterState.Choice> {

    override suspend fun collect(
        collector: FlowCollector<VacanciesFilterState.Choice>
    ) {
        // Only Choice states are passed on, the rest are skipped
        flow.collect(
            ChoiceStateCollector(collector)
        )
    }
}
