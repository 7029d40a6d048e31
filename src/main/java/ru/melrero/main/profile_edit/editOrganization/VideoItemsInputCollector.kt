/*
 * Wraps a downstream collector and forwards only EditOrganizationState.Input values. It ignores
 * every other emitted value without error.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

private class VideoItemsInputCollector<T>(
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
