/*
 * Filters a stream: only AddVacancyState.Input values reach the downstream collector, and every
 * other value, null included, is silently dropped.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen23Collector<T>(
        private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is AddVacancyState.Input -> downstream.emit(value)
        }
    }
}
