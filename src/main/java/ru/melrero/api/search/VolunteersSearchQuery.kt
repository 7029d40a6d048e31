/*
 * Describes a volunteers search in which categories is required and the other criteria are
 * nullable; equal values make equal replica keys.
 */
package ru.melrero.api.search

import kotlinx.collections.immutable.PersistentSet
import ru.melrero.domain.CategoryId
import ru.melrero.domain.common.Location

data class VolunteersSearchQuery(
    val categories: PersistentSet<CategoryId>,
    val location: Location?,
    val query: String?,
    val isOrganizer: Boolean?,
)
