package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only VacancyRequestLoading values, though the element type stays Any?.
 */
internal class VacancyRequestLoadingFlow constructor(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(
        collector: FlowCollector<Any?>
    ) {
        flow.collect(VacancyRequestLoadingCollector(collector))
    }
}
