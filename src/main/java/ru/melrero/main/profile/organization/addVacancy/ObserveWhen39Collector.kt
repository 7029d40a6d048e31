/*
 * Emits a value downstream only if it is an AddVacancyState.Input; other values and null never
 * reach the downstream collector.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

class ObserveWhen39Collector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AddVacancyState.Input) {
            downstream.emit(value)
        }
    }
}
