/*
 * Forwards each loaded state's data downstream as an Organization, with one emit out for each emit
 * in.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.organization.Organization

internal class LoadedDataMapper(
    private val downstream: FlowCollector<Organization>,
) : FlowCollector<LoadDataByIdentityState.Idle.Loaded<*, *>> {
    override suspend fun emit(state: LoadDataByIdentityState.Idle.Loaded<*, *>) {
        // Data of any other type makes the cast throw, which ends collection of the enclosing
        // flow.
        downstream.emit(state.data as Organization)
    }
}
