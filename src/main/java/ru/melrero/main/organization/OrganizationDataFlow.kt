/*
 * Turns a stream of organization states into a stream of organization data. Each state is cast to
 * Processing; loaded data is emitted as is, and during a reload the previous data is emitted.
 * Every other load state goes to unreachable(), so the upstream must only send Processing states
 * whose organization data is Loaded or Reloading.
 */
package ru.melrero.main.organization

import common.library.core.contract.unreachable
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.organization.Organization

internal class OrganizationDataFlow(
    private val flow: Flow<OrganizationState>,
) : Flow<Organization> {
    override suspend fun collect(collector: FlowCollector<Organization>) {
        flow.collect { state ->
            val processing = state as OrganizationState.Processing
            val data = when (val organizationDataState = processing.organizationDataState) {
                is LoadDataByIdentityState.Idle.Loaded -> {
                    organizationDataState.data
                }
                is LoadDataByIdentityState.InProgress.Reloading -> {
                    // Reusing the previous data keeps collectors showing the organization while
                    // the refresh runs.
                    organizationDataState.previousData
                }
                is LoadDataByIdentityState.InProgress.Loading, is LoadDataByIdentityState.Idle.Empty,
                is LoadDataByIdentityState.Idle.Ready, is LoadDataByIdentityState.Idle.Failed,
                -> {
                    unreachable()
                }
            }
            collector.emit(data)
        }
    }
}
