/*
 * Maps each filter state to true when it is a Choice and false otherwise, emitting one Boolean per
 * incoming state.
 */
package ru.melrero.main.organizations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

private class OrganizationsFilterHasChoiceFlow(private val source: Flow<OrganizationsFilterState>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.map { state -> state is OrganizationsFilterState.Choice }.collect(collector)
}
