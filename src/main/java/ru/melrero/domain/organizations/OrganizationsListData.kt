package ru.melrero.domain.organizations

import ru.melrero.domain.Organization

/**
 * Organization here is the type from ru.melrero.domain, not the entity in
 * ru.melrero.domain.organization.
 */
data class OrganizationsListData(
    val organizations: List<Organization>,
    val hasNextPage: Boolean,
)
