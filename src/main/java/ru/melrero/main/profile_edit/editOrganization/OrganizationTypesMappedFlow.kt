/*
 * Turns an untyped state flow into lists of possible organization types through
 * OrganizationTypesMapCollector, which casts every value to EditOrganizationState.Input, so any
 * non-Input value throws ClassCastException.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationType

class OrganizationTypesMappedFlow(
    private val source: Flow<Any>
) : Flow<List<OrganizationType>> {
    override suspend fun collect(collector: FlowCollector<List<OrganizationType>>) {
        source.collect(
            OrganizationTypesMapCollector(
                collector
            )
        )
    }
}
