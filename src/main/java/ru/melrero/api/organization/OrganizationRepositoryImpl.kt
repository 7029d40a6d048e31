/*
 * Builds the three organization replicas on one ReplicaClient. The by-id and dashboard replicas
 * call the DobroApi organization endpoints directly. The by-organizer replica fetches through
 * OrganizationByOrganizerIdFetcher, which reads the other two replicas of this same instance. All
 * three share the same settings: a maxCount of 5 and a five-minute stale time for each child.
 */
package ru.melrero.api.organization

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed.KeyedFetcher
import me.brabebex.replica.keyed.KeyedPhysicalReplica
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.single.ReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.api.OrganizationDashboard
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.organization.Organization

class OrganizationRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi
) : OrganizationRepository {

    /**
     * Child names embed the key, so each child is labelled by its organization id.
     */
    override val organizationByIdReplica: KeyedPhysicalReplica<OrganizationId, Organization> = replicaClient.createKeyedReplica(
        fetcher = KeyedFetcher { id ->
            api.organization().getOrganization(id)
        },
        childName = { "organizationId: $it" },
        settings = KeyedReplicaSettings(maxCount = 5),
        name = "organization_by_id",
        childSettings = { ReplicaSettings(staleTime = 5.toDuration(DurationUnit.MINUTES)) }
    )

    override val organizationDashboardByOrganizerIdReplica: KeyedPhysicalReplica<OrganizerId, OrganizationDashboard> = replicaClient.createKeyedReplica(
        fetcher = KeyedFetcher { id ->
            api.organization().getOrganizationDashboard(id)
        },
        childName = { "organizerId: $it" },
        settings = KeyedReplicaSettings(maxCount = 5),
        name = "organization_dashboard_by_organizer_id",
        childSettings = { ReplicaSettings(staleTime = 5.toDuration(DurationUnit.MINUTES)) }
    )

    /**
     * Passing this here hands over an instance still under construction. The fetcher reads
     * organizationByIdReplica and organizationDashboardByOrganizerIdReplica only when fetch runs,
     * so this property has to stay declared after both of them.
     */
    override val organizationByOrganizerIdReplica: KeyedPhysicalReplica<OrganizerId, Organization> = replicaClient.createKeyedReplica(
        fetcher = OrganizationByOrganizerIdFetcher(this),
        childName = { "organizerId: $it" },
        settings = KeyedReplicaSettings(maxCount = 5),
        name = "organization_by_organizer_id",
        childSettings = { ReplicaSettings(staleTime = 5.toDuration(DurationUnit.MINUTES)) }
    )


}
