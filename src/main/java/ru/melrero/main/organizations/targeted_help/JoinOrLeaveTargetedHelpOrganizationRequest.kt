/*
 * Models a request to join or leave a targeted-help organization: both cases carry the
 * organization id, and only joining also carries a dobroOrganizerId.
 */
package ru.melrero.main.organizations.targeted_help

import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.targeted_help.OrganizationId

sealed class JoinOrLeaveTargetedHelpOrganizationRequest {
    abstract val organizationId: OrganizationId

    data class Join(
        override val organizationId: OrganizationId,
        val dobroOrganizerId: OrganizerId,
    ) : JoinOrLeaveTargetedHelpOrganizationRequest()

    data class Leave(
        override val organizationId: OrganizationId,
    ) : JoinOrLeaveTargetedHelpOrganizationRequest()
}
