/*
 * Drops empty organization-type lists: each collection wraps the caller's collector in
 * OrganizationTypesNonEmptyCollector, so downstream receives only lists holding at least one type.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.OrganizationType

class OrganizationTypesFilteredFlow(
    private val source: Flow<List<OrganizationType>>
) : Flow<List<OrganizationType>> {
    override suspend fun collect(collector: FlowCollector<List<OrganizationType>>) {
        source.collect(
            OrganizationTypesNonEmptyCollector(
                collector
            )
        )
    }
}
