/*
 * Filtering collector behind ObservePossibleTypesWhenFlow: other values are dropped silently, so
 * the source keeps running and downstream just sees nothing.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only values that are [EditOrganizationState.Input]. */
class ObserveWhenInputCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is EditOrganizationState.Input) downstream.emit(value)
    }
}
