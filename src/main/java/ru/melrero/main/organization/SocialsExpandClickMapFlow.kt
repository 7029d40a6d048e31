/*
 * Turns a flow of Unit signals into ClickType.SocialsExpand values, one per signal, through
 * SocialsExpandClickMapCollector.
 */
package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialsExpandClickMapFlow(
    private val flow: Flow<Unit>,
) : Flow<OrganizationFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<OrganizationFragment.ClickType>) {
        // Each collect call starts a fresh collection of the source flow.
        flow.collect(SocialsExpandClickMapCollector(collector))
    }
}
