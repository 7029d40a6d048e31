/*
 * Passes only Input values on to the downstream collector and silently drops every other upstream
 * value.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedInputCollector<T>(
    private val collector: FlowCollector<EditOrganizationState.Input>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EditOrganizationState.Input) {
            collector.emit(value)
        }
    }
}
