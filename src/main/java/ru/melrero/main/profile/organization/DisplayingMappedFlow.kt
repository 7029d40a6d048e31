/*
 * Turns each upstream value into the ProfileMeOrganizationData held by its Displaying state. While
 * reloading it uses the previous data, and once loaded it uses the loaded data.
 */
package ru.melrero.main.profile.organization

import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.ProfileMeOrganizationData

class DisplayingMappedFlow(private val upstream: Flow<Any?>) : Flow<ProfileMeOrganizationData> {
    override suspend fun collect(collector: FlowCollector<ProfileMeOrganizationData>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // The cast throws for any value that is not Displaying, so the upstream must pass
                // only Displaying states.
                val state = (value as ProfilePersonalOrganizationState.Displaying).profileMeOrganizationDataState
                val data = when (state) {
                    is LoadDataPlainState.InProgress.Reloading -> state.previousData
                    is LoadDataPlainState.Idle.Loaded -> state.data
                    else -> unreachable()
                }
                collector.emit(data)
            }
        })
    }
}
