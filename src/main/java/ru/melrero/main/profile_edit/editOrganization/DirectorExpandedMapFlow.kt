package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each [EditOrganizationState.Input] of [flow] to its director-expanded flag. */
class DirectorExpandedMapFlow(private val flow: Flow<Any>) : Flow<Boolean> {
    /**
     * The upstream must emit only Input values, e.g. by wrapping it in DirectorExpandedWhenFlow
     * first.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(DirectorExpandedMapCollector<Any>(collector))
    }
}
