/*
 * Unwraps each loaded user state to its data for the wrapped collector.
 */
package ru.melrero.main.profile.organization

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User

class ProfileOrganizationUserCollector<T>(private val collector: FlowCollector<T>): FlowCollector<LoadDataPlainState<User>> {

    override suspend fun emit(value: LoadDataPlainState<User>) {
        // Only Loaded states may arrive here; any other state makes this cast throw.
        val data = (value as LoadDataPlainState.Idle.Loaded<User>).data
        collector.emit(data as T)
    }

}
