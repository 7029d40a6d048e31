/*
 * Forwards only VacanciesFilterState.DataLoading values to the wrapped collector and silently
 * drops every other emitted value.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.FlowCollector

class DataLoadingCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is VacanciesFilterState.DataLoading) {
            collector.emit(value)
        }
    }
}
