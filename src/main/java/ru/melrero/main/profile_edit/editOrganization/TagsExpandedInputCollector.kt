/*
 * Wraps a downstream collector and passes on only the values that are EditOrganizationState.Input;
 * it silently drops every other value.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

private class TagsExpandedInputCollector<T>(
        private val downstream: FlowCollector<EditOrganizationState.Input>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is EditOrganizationState.Input -> {
                downstream.emit(value)
            }
        }
    }
}
