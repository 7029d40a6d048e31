/*
 * Adapts an Input collector to accept any value, forwarding only AddVacancyState.Input and
 * silently dropping others.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

class InputFilteringCollector<T>(
    private val collector: FlowCollector<AddVacancyState.Input>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        (value as? AddVacancyState.Input)?.let { collector.emit(it) }
    }
}
