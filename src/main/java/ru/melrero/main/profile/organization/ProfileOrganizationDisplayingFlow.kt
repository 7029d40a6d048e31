/*
 * Wraps a source flow of nullable organization states so that collecting it yields only Displaying
 * states, filtering through ProfileOrganizationDisplayingCollector.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileOrganizationDisplayingFlow(private val source: Flow<ProfilePersonalOrganizationState?>): Flow<ProfilePersonalOrganizationState.Displaying> {
    override suspend fun collect(collector: FlowCollector<ProfilePersonalOrganizationState.Displaying>) {
        source.collect(ProfileOrganizationDisplayingCollector(collector))
    }
}
