/*
 * Immutable value describing a volunteer search by category set, location, text query and
 * organizer flag; as a data class it supports copy() to change one field.
 */
package ru.melrero.main.search.volunteers.filter

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

import ru.melrero.domain.CategoryId
import ru.melrero.domain.common.Location

data class VolunteersSearchFilter(
    val categories: PersistentSet<CategoryId>,
    val location: Location?,
    val query: String?,
    val isOrganizer: Boolean?,
) {

    companion object {
        /**
         * Baseline filter where no category, location, query or organizer value is set.
         */
        val empty = VolunteersSearchFilter(
            categories = persistentSetOf(),
            location = null,
            query = null,
            isOrganizer = null,
        )
    }
}
