/*
 * Turns a paging load-state flow into a Boolean flow, one value per state, mapped by
 * TargetedHelpRefreshingMapCollector using the fragment's current adapter item count.
 */
package ru.melrero.main.organizations.targeted_help

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TargetedHelpRefreshingMapFlow(
    private val flow: Flow<CombinedLoadStates>,
    private val fragment: TargetedHelpOrganizationsFragment
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TargetedHelpRefreshingMapCollector(collector, fragment))
    }
}
