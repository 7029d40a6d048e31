/*
 * Holds the filters for an organizations request: the chosen categories, an optional location and
 * an optional verification status.
 */
package ru.melrero.main.organizations.all

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.CategoryId
import ru.melrero.domain.VerificationStatus
import ru.melrero.domain.common.Location

data class AllOrganizationsRequest(
    val filterCategories: PersistentSet<CategoryId>,
    val location: Location?,
    val verificationStatus: VerificationStatus?
)
