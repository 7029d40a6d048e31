/*
 * Turns each emitted value into its isDirectorExpanded flag and passes that Boolean on to
 * DirectorExpandedMapFlow's downstream collector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

class DirectorExpandedMapCollector<in T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any value that is not an Input fails this cast with a ClassCastException, so upstream
        // must already be filtered to Input values.
        collector.emit((value as EditOrganizationState.Input).isDirectorExpanded)
    }
}
