/*
 * Immutable pair of an optional organization id and name that backs Organization.
 */
package ru.melrero.domain.profile

import ru.melrero.domain.OrganizationId

data class OrganizationData(
    val id: OrganizationId?,
    val name: String?
)
