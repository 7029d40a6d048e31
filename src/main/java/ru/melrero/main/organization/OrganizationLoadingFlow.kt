/*
 * Turns a stream of OrganizationState into a Boolean stream telling whether the screen's data
 * counts as loaded; each collection hands the mapping to OrganizationLoadingMapCollector.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OrganizationLoadingFlow(
    private val flow: Flow<OrganizationState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(OrganizationLoadingMapCollector(collector))
    }
}
