package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState.Completed

/**
 * Narrows an untyped upstream to its Completed values; the collector takes Any? because the
 * element type is unknown.
 */
internal class ObserveWhenFlow(
    private val upstream: Flow<*>
) : Flow<Completed> {

    override suspend fun collect(collector: FlowCollector<Completed>) =
        upstream
            .collect(
                ObserveWhenCollector<Any?>(
                    collector = collector
                )
            )
}
