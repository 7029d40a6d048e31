package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * A flow that passes on only the [VacancyRequestState.Input] values of the upstream flow.
 */
class ObserveWhenFlow21(
    private val upstream: Flow<*>
) : Flow<VacancyRequestState.Input> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Input>) {
        // Each call to collect starts its own collection of the upstream, on the caller's
        // coroutine.
        upstream.collect { value ->
            when (value is VacancyRequestState.Input) {
                true -> collector.emit(value)
                // Values of any other type, null included, are dropped silently and collection
                // continues.
                false -> Unit
            }
        }
    }

}
