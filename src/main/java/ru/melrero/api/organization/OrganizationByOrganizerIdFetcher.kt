/*
 * Serves as the fetcher for the organization-by-organizer replica by chaining two other replicas
 * of the same repository, so both lookups are served by those replicas.
 */
package ru.melrero.api.organization

import me.brabebex.replica.keyed.KeyedFetcher
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.Organization

// Resolves the organization via the organizer's dashboard, which carries the organization id.
internal class OrganizationByOrganizerIdFetcher(
    private val repository: OrganizationRepositoryImpl
) : KeyedFetcher<OrganizerId, Organization> {

    override suspend fun fetch(id: OrganizerId): Organization {
        val dashboard = repository.organizationDashboardByOrganizerIdReplica.getData(id)
        // dashboard.organizer.remoteId is used as the OrganizationId key.
        return repository.organizationByIdReplica.getData(dashboard.organizer.remoteId)
    }
}
