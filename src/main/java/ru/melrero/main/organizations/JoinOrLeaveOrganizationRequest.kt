/*
 * Models a request to join or leave an organization. Both cases carry the organization id and a
 * list item position, and only Join also carries an organizer id.
 */
package ru.melrero.main.organizations

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId

sealed class JoinOrLeaveOrganizationRequest {

    abstract val organizationId: OrganizationId

    data class Join(
        override val organizationId: OrganizationId,
        val organizerId: OrganizerId,
        val recyclerItemPosition: Int,
    ) : JoinOrLeaveOrganizationRequest()

    data class Leave(
        override val organizationId: OrganizationId,
        val recyclerItemPosition: Int,
    ) : JoinOrLeaveOrganizationRequest()
}
