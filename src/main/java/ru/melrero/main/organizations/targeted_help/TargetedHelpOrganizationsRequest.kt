/*
 * Immutable request that holds a persistent set of category ids. Data-class equality compares
 * those sets.
 */
package ru.melrero.main.organizations.targeted_help

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.CategoryId

data class TargetedHelpOrganizationsRequest(
    val filteredCategories: PersistentSet<CategoryId>
)
