/*
 * Forwards only Processing states from a flow of screen values to the wrapped collector;
 * HandleProcessingFlow wraps each downstream collector this way.
 */
package ru.melrero.main.vacancy_request_reject

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState

/**
 * Passes only [VacancyRequestRejectingState.Processing] states on to its collector.
 */
internal class HandleProcessingCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and other states are dropped.
        if (value is VacancyRequestRejectingState.Processing) {
            collector.emit(value as T)
        }
    }
}
