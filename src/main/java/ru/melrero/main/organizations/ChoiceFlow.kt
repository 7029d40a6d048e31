/*
 * Narrows an OrganizationsFilterState flow to its Choice states by collecting it through
 * ChoiceCollector.
 */
package ru.melrero.main.organizations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChoiceFlow(
    private val flow: Flow<OrganizationsFilterState>
) : Flow<OrganizationsFilterState.Choice> {
    override suspend fun collect(collector: FlowCollector<OrganizationsFilterState.Choice>) {
        // Each call collects the wrapped flow anew.
        flow.collect(
            ChoiceCollector(
                collector = collector
            )
        )
    }
}
