/*
 * A flow that, when collected, routes the upstream through VacanciesProcessingFilterCollector, so
 * only Processing states reach the collector.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VacanciesProcessingFilterFlow(
        private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(
            collector: FlowCollector<Any?>
    ) = upstream.collect(
            VacanciesProcessingFilterCollector(collector)
    )
}
