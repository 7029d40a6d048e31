/*
 * Wraps a paging load-state flow so each collector gets only the states let through by
 * TargetedHelpNotLoadingFilterCollector, which checks the fragment's adapter item count at emit
 * time.
 */
package ru.melrero.main.organizations.targeted_help

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TargetedHelpNotLoadingFilterFlow(
    private val flow: Flow<CombinedLoadStates>,
    private val fragment: TargetedHelpOrganizationsFragment
) : Flow<CombinedLoadStates> {

    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        flow.collect(TargetedHelpNotLoadingFilterCollector(collector, fragment))
    }
}
