/*
 * Maps each Displaying state to its profileMeDataState.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector

class ProfileOrganizationMeDataStateCollector<T>(private val collector: FlowCollector<T>): FlowCollector<ProfilePersonalOrganizationState?> {

    override suspend fun emit(value: ProfilePersonalOrganizationState?) {
        // Precondition: only Displaying states arrive here; null or any other value makes this
        // cast throw.
        val profileMeDataState = (value as ProfilePersonalOrganizationState.Displaying).profileMeDataState
        collector.emit(profileMeDataState as T)
    }

}
