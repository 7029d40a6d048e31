/*
 * Forwards only AddVacancyState.Input values to the downstream collector; any other value, null
 * included, is ignored.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen25Collector<T>(
        private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is AddVacancyState.Input -> downstream.emit(value)
        }
    }
}
