package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the Input states of the upstream flow.
class HandleAdapters1ObserveWhenCollector<T>(
    private val downstream: FlowCollector<EditOrganizationState.Input>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-Input states are dropped silently, and upstream collection goes on.
        if (value is EditOrganizationState.Input) {
            downstream.emit(value)
        }
    }
}
