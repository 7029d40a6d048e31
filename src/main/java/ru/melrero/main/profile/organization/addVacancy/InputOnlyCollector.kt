/*
 * Forwards to the wrapped collector only the values that are AddVacancyState.Input, and silently
 * drops every other emitted value.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

class InputOnlyCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is AddVacancyState.Input) collector.emit(value)
    }
}
