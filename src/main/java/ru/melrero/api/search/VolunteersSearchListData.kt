/*
 * Holds one volunteers search result: the loaded volunteers, their total count, and whether
 * another page follows.
 */
package ru.melrero.api.search

import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.search.volunteer.Volunteer

data class VolunteersSearchListData(
    val volunteers: PersistentList<Volunteer>,
    val totalCount: Long,
    val hasNextPage: Boolean,
)
