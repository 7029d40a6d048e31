package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Emits only the Input states; its output can feed VacancyRequestInputFlow unchanged. Each collect
 * call starts a fresh upstream collection.
 */
internal class InputStateFilterFlow(private val flow: Flow<*>) : Flow<VacancyRequestState.Input> {
    override suspend fun collect(collector: FlowCollector<VacancyRequestState.Input>) {
        flow.collect(InputStateFilterCollector<Any?>(collector))
    }
}
