/*
 * Turns a stream of loaded states into a stream of organizations. Each collect subscribes to the
 * source again and sends every value through LoadedDataMapper.
 */
package ru.melrero.main.organization

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.organization.Organization

class LoadedDataFlow(
    private val others: Flow<LoadDataByIdentityState.Idle.Loaded<*, *>>
) : Flow<Organization> {
    override suspend fun collect(collector: FlowCollector<Organization>) {
        others.collect(LoadedDataMapper(collector))
    }
}
