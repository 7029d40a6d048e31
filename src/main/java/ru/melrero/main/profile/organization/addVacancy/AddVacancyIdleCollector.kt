/*
 * Filters values headed for a wrapped collector: Idle states pass through unchanged, and every
 * other value, null included, is silently dropped.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

// Passes on only Idle states.
class AddVacancyIdleCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AddVacancyState.Idle) collector.emit(value)
    }
}
