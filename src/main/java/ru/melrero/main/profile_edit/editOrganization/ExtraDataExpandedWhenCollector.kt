/*
 * Forwards only EditOrganizationState.Input values to the wrapped collector and drops all others,
 * including null, without error.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

internal class ExtraDataExpandedWhenCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EditOrganizationState.Input) {
            collector.emit(value)
        }
    }
}
