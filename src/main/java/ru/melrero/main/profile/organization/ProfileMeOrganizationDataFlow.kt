/*
 * Adapts a flow of Displaying states into a flow of organization data. Each collect call collects
 * upstream once, and the wrapping collector unwraps every state before it is emitted downstream.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile.ProfileMeOrganizationData

class ProfileMeOrganizationDataFlow(
    private val upstream : Flow<ProfilePersonalOrganizationState.Displaying>
) : Flow<ProfileMeOrganizationData> {

    override suspend fun collect(collector: FlowCollector<ProfileMeOrganizationData>) {
        upstream.collect(
            ProfileMeOrganizationDataCollector(collector)
        )
    }
}
