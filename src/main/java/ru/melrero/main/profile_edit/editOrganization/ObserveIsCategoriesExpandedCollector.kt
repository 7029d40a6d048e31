/*
 * Wraps a downstream collector and drops every emitted value that is not an input state, so the
 * collector receives only that type.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveIsCategoriesExpandedCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    // Passes on input states only.
    override suspend fun emit(value: Any) {
        if (value is EditOrganizationState.Input) {
            downstream.emit(value)
        }
    }
}
