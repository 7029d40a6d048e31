/*
 * Wraps an untyped upstream so that each collect sends its values through the filter collector.
 * Downstream sees only Displaying states that have loaded or reloading organization data.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfilePersonalOrganizationFilterFlow(
    private val upstream: Flow<*>
) : Flow<ProfilePersonalOrganizationState.Displaying> {
    override suspend fun collect(collector: FlowCollector<ProfilePersonalOrganizationState.Displaying>) {
        upstream.collect(
            ProfilePersonalOrganizationFilterCollector(collector)
        )
    }
}
