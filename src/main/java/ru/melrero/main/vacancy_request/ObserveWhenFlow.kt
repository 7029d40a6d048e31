package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState.Completed

/**
 * Narrows an untyped upstream to its Completed values. Every value from the source reaches the
 * collector only through an ObserveWhenCollector wrapper, once per collect call.
 */
class ObserveWhenFlow(
    private val source: Flow<*>
) : Flow<Completed> {
    override suspend fun collect(collector: FlowCollector<Completed>) {
        source.collect(
            ObserveWhenCollector<Any?>(collector)
        )
    }
}
