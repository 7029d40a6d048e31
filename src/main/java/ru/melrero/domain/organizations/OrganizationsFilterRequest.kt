/*
 * Criteria for filtering organizations: a set of category ids plus an optional location and
 * verification status.
 */
package ru.melrero.domain.organizations

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.CategoryId
import ru.melrero.domain.VerificationStatus
import ru.melrero.domain.common.Location

data class OrganizationsFilterRequest(
    val categories: PersistentSet<CategoryId>,
    val location: Location?,
    val verificationStatus: VerificationStatus?,
)
