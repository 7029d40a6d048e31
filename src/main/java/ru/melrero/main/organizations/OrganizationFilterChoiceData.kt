/*
 * Holds one filter choice for organizations: an immutable set of categories, a location that may
 * be null, and one verification status.
 */
package ru.melrero.main.organizations

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.Category
import ru.melrero.domain.VerificationStatus
import ru.melrero.domain.common.Location

data class OrganizationFilterChoiceData(
    val chosenCategories: PersistentSet<Category>,
    val chosenLocation: Location?,
    val chosenVerificationStatus: VerificationStatus
)
