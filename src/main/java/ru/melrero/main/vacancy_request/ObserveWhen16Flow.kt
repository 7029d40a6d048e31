/*
 * Collects the source through ObserveWhen16Collector, so collectors of this flow see only the
 * VacancyRequestState.Input values it emits.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen16Flow(
    private val flow: Flow<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            ObserveWhen16Collector(
                collector = collector
            )
        )
    }
}
