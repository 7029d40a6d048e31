/*
 * Turns a flow of organization states into their user load states via
 * ProfileOrganizationMeDataStateCollector, which throws unless every emitted value is Displaying.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User

class ProfileOrganizationMeDataStateFlow(private val source: Flow<ProfilePersonalOrganizationState?>): Flow<LoadDataPlainState<User>> {
    override suspend fun collect(collector: FlowCollector<LoadDataPlainState<User>>) {
        source.collect(ProfileOrganizationMeDataStateCollector(collector))
    }
}
