package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the Any? element type so its output can feed VacancyRequestInputFlow unchanged.
 */
internal class InputStateFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(InputStateFilterCollector(collector))
    }
}
