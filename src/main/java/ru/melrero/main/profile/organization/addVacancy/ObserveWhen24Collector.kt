/*
 * Passes AddVacancyState.Input values on to the downstream collector unchanged and drops every
 * other value, including null.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen24Collector<T>(
        private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is AddVacancyState.Input -> downstream.emit(value)
        }
    }
}
