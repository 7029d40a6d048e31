/*
 * Names the organizer and organization to load; fromDeeplink is false unless set.
 */
package ru.melrero.main.organization

import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId

data class OrganizerRequest(
    val organizerId: OrganizerId,
    val organizationId: OrganizationId,
    val fromDeeplink: Boolean = false,
)
