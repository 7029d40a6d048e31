package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the [EditOrganizationState.Input] values of [flow]. */
class DirectorExpandedWhenFlow(private val flow: Flow<Any>) : Flow<Any> {
    /**
     * Filtering happens per collection; each collector gets its own filtering wrapper over the
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(DirectorExpandedWhenCollector<Any>(collector))
    }
}
