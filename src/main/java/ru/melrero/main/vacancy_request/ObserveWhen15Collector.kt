/*
 * Filter collector used by ObserveWhen15Flow, which hands it every upstream value.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

// Passes on only values that are VacancyRequestState.Input.
class ObserveWhen15Collector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Anything else, including null, is dropped without ending collection.
        if (value is VacancyRequestState.Input) {
            collector.emit(value)
        }
    }
}
