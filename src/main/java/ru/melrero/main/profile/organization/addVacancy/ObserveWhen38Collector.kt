/*
 * Passes a value downstream only when it is an AddVacancyState.Input; anything else, null
 * included, is silently dropped.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen38Collector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AddVacancyState.Input) {
            downstream.emit(value)
        }
    }
}
