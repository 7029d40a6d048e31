/*
 * Forwards only the Choice states from an untyped stream to the wrapped collector.
 */
package ru.melrero.main.organizations

import kotlinx.coroutines.flow.FlowCollector

class ChoiceCollector<T>(
    private val collector: FlowCollector<OrganizationsFilterState.Choice>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value is silently dropped.
        if (value is OrganizationsFilterState.Choice) {
            collector.emit(
                value = value
            )
        }
    }
}
