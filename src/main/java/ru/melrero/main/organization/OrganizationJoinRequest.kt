/*
 * Input for the join dialog: the organizer and the result key.
 */
package ru.melrero.main.organization

import ru.melrero.domain.common.organizer.OrganizerId

data class OrganizationJoinRequest(
    val organizerId: OrganizerId,
    val requestKey: String
)
