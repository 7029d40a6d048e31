/*
 * Filters emitted values by type, handing each AddVacancyState.Input to the wrapped collector.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

// Forwards only Input states downstream
class AddVacancyObserveWhenCollector26<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values return silently with nothing emitted.
        if (value !is AddVacancyState.Input) return
        downstream.emit(value)
    }
}
