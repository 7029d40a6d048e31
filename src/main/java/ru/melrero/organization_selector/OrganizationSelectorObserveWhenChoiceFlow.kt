/*
 * Narrows a state flow to Choice states by collecting the source flow through
 * OrganizationSelectorObserveWhenChoiceCollector, which forwards only matching values to the
 * caller's collector.
 */
package ru.melrero.organization_selector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrganizationSelectorObserveWhenChoiceFlow(
    private val flow: Flow<OrganizationSelectorState>,
) : Flow<OrganizationSelectorState> {

    /**
     * Each collect call starts a new collection of the source flow.
     */
    override suspend fun collect(collector: FlowCollector<OrganizationSelectorState>) {
        flow.collect(
            collector = OrganizationSelectorObserveWhenChoiceCollector(
                collector = collector,
            ),
        )
    }
}
