/*
 * Collects organizer search filters: category ids and additional info tags as persistent sets,
 * with location, text query and organization type nullable.
 */
package ru.melrero.api.search

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.CategoryId
import ru.melrero.domain.OrganizationType
import ru.melrero.domain.common.Location

data class OrganizersSearchQuery(
    val categories: PersistentSet<CategoryId>,
    val location: Location?,
    val query: String?,
    val organizationType: OrganizationType?,
    val additionalInfoTags: PersistentSet<String>
)
