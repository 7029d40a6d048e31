/*
 * Forwards to the downstream collector only values that are AddVacancyState.Input, dropping every
 * other emitted value, including null.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen36Collector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AddVacancyState.Input) {
            downstream.emit(value)
        }
    }
}
