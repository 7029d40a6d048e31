/*
 * Forwards only EditOrganizationState.Input values and drops the rest, so its output meets the
 * Input-only precondition of DirectorExpandedMapCollector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

class DirectorExpandedWhenCollector<in T>(private val collector: FlowCollector<Any>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is EditOrganizationState.Input) collector.emit(value)
    }
}
