/*
 * Filters values headed for a wrapped collector: Input states pass through unchanged, and every
 * other value, null included, is silently dropped.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

// Passes on only Input states.
class AddVacancyInputCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is AddVacancyState.Input) collector.emit(value)
    }
}
