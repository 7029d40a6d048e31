/*
 * Forwards only Idle states to the wrapped collector, dropping null and any other value;
 * ObserveWhenIdleFlow wraps each downstream collector this way.
 */
package ru.melrero.main.vacancy_request_reject

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState

/**
 * Predicate flow-based collector.
 */
internal class ObserveWhenIdleCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is VacancyRequestRejectingState.Idle) {
            collector.emit(value as T)
        }
    }
}
