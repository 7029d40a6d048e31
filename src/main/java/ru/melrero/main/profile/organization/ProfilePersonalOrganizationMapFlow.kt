/*
 * Turns an untyped upstream of pairs into a flow of Displaying states. It collects through the map
 * collector, which keeps only the second element of each pair.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfilePersonalOrganizationMapFlow(
    private val upstream: Flow<*>
) : Flow<ProfilePersonalOrganizationState.Displaying> {

    override suspend fun collect(collector: FlowCollector<ProfilePersonalOrganizationState.Displaying>) {
        upstream.collect(
            ProfilePersonalOrganizationMapCollector(collector)
        )
    }
}
