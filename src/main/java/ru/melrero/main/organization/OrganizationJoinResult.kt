/*
 * Result posted by the join dialog when its help link is tapped.
 */
package ru.melrero.main.organization

import ru.melrero.domain.common.organizer.OrganizerId

data class OrganizationJoinResult(
    val organizerId: OrganizerId
)
