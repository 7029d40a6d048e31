/*
 * Wraps a collector and forwards only values that are VacancyRequestLoading states, dropping every
 * other value, null included.
 */
package ru.melrero.main.vacancy_request

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestLoadingCollector<T>(
    private val collector: FlowCollector<VacancyRequestState.VacancyRequestLoading>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is VacancyRequestState.VacancyRequestLoading) {
            collector.emit(value)
        }
    }
}
