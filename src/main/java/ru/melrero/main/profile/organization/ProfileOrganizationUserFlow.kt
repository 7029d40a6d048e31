/*
 * Turns a flow of user load states into the loaded users themselves; every upstream value must be
 * Loaded, or ProfileOrganizationUserCollector throws.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User

class ProfileOrganizationUserFlow(private val source: Flow<LoadDataPlainState<User>>): Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        source.collect(ProfileOrganizationUserCollector(collector))
    }
}
