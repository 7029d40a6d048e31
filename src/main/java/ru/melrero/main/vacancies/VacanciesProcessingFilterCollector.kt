/*
 * Forwards only VacanciesState.Processing values to the wrapped collector and drops every other
 * value.
 */
package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.FlowCollector

class VacanciesProcessingFilterCollector(
        private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(
            value: Any?
    ) {
        if (value is VacanciesState.Processing)
            collector.emit(value)
    }
}
