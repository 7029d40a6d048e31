/*
 * Declares the three keyed replicas through which organization data is read: an organization by
 * its id, an organization by an organizer id, and an organizer's dashboard by organizer id.
 */
package ru.melrero.api.organization

import me.brabebex.replica.keyed.KeyedReplica
import ru.melrero.api.OrganizationDashboard
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.Organization

interface OrganizationRepository {

    val organizationByIdReplica: KeyedReplica<OrganizationId, Organization>

    val organizationByOrganizerIdReplica: KeyedReplica<OrganizerId, Organization>

    val organizationDashboardByOrganizerIdReplica: KeyedReplica<OrganizerId, OrganizationDashboard>
}
