/*
 * Wraps a paging load-state flow so that a collector receives only the states
 * LoadStatesFilteredCollector lets through.
 */
package ru.melrero.main.organizations.my

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoadStatesFilteredFlow(
    private val upstream: Flow<CombinedLoadStates>,
    private val fragment: MyOrganizationsFragment
) : Flow<CombinedLoadStates>{
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        // Each collect starts a new upstream collection.
        upstream.collect(
            LoadStatesFilteredCollector(
            downstream = collector,
            fragment = fragment))
    }
}
