/*
 * Forwards only VacanciesFilterState.DataLoading values to the wrapped collector and drops every
 * other state, which is the input MapToErrorCollector's cast requires.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhenCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is VacanciesFilterState.DataLoading)
            collector.emit(value as T)
    }
}
