/*
 * Defines how callers reach organization lists that are cached and paged per filter, and how they
 * join or leave an organization.
 */
package ru.melrero.api.organizations

import me.brabebex.replica.keyed_paged.KeyedPagedReplica

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.organizations.OrganizationsFilterRequest
import ru.melrero.domain.organizations.OrganizationsListData

interface AllOrganizationsRepository {
    val organizationsByFilterReplica: KeyedPagedReplica<OrganizationsFilterRequest, OrganizationsListData>

    /**
     * Sends a join when isJoined is true and a leave when it is false.
     */
    suspend fun setOrganizationJoined(organizationId: OrganizationId, isJoined: Boolean)

    companion object {
        const val PAGE_SIZE = 30
    }
}
