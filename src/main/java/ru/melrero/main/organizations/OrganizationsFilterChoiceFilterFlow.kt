/*
 * Passes on only the values of an untyped source flow that are Choice states and drops every other
 * value.
 */
package ru.melrero.main.organizations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

private class OrganizationsFilterChoiceFilterFlow(private val source: Flow<*>) :
    Flow<OrganizationsFilterState.Choice> {
    /**
     * The filter runs before the cast, so the cast in map cannot fail on a non-Choice value.
     */
    override suspend fun collect(collector: FlowCollector<OrganizationsFilterState.Choice>) =
        source
            .filter { state -> state is OrganizationsFilterState.Choice }
            .map { state -> state as OrganizationsFilterState.Choice }
            .collect(collector)
}
