/*
 * Passes on only the Idle states of the wrapped filter-state flow, in their order. Each collect
 * call collects the wrapped flow again.
 */
package ru.melrero.main.organizations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrganizationsFilterIdleFlow(
    private val flow: Flow<OrganizationsFilterState>
) : Flow<OrganizationsFilterState.Idle> {

    override suspend fun collect(
        collector: FlowCollector<OrganizationsFilterState.Idle>
    ) {
        flow.collect { state ->
            if (state is OrganizationsFilterState.Idle) {
                collector.emit(state)
            }
        }
    }
}
