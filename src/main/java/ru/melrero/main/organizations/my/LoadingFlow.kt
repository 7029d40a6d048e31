/*
 * Wraps a flow of paging load states as a Flow<Boolean>, sending each state through
 * LoadingCollector to the downstream collector.
 */
package ru.melrero.main.organizations.my

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFlow(
    private val flow: Flow<CombinedLoadStates>,
    private val fragment: MyOrganizationsFragment
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(LoadingCollector(collector, fragment))
    }
}
