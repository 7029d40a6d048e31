/*
 * Holds an organizer's id, display name, optional icon URI and the id of the organization it
 * belongs to.
 */
package ru.melrero.domain.profile

import android.net.Uri
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.common.organizer.OrganizerId

data class OrganizerData(
    val id: OrganizerId,
    val name: String,
    val icon: Uri?,
    val organizationId: OrganizationId,
)
