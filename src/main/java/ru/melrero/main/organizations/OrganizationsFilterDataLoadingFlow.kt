/*
 * Narrows a stream of organizations filter states to only its DataLoading states. Each collect
 * call collects the wrapped flow again and passes matching states on in order.
 */
package ru.melrero.main.organizations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrganizationsFilterDataLoadingFlow(
    private val flow: Flow<OrganizationsFilterState>
) : Flow<OrganizationsFilterState.DataLoading> {

    override suspend fun collect(
        collector: FlowCollector<OrganizationsFilterState.DataLoading>
    ) {
        flow.collect { state ->
            if (state is OrganizationsFilterState.DataLoading) {
                collector.emit(state)
            }
        }
    }
}
