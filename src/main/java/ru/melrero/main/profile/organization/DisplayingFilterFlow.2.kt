package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect re-collects upstream and passes only its Displaying states.
 */
class DisplayingFilterFlow(
    private val upstream: Flow<ProfilePersonalOrganizationState>
) : Flow<ProfilePersonalOrganizationState> {
    override suspend fun collect(collector: FlowCollector<ProfilePersonalOrganizationState>) {
        upstream.collect(DisplayingFilterCollector(collector))
    }
}
