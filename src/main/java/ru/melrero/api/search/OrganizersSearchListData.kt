/*
 * Pairs a page of organizers with a Long total count and a flag saying whether another page
 * follows.
 */
package ru.melrero.api.search

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.common.organizer.Organizer

data class OrganizersSearchListData(
    val organizers: PersistentList<Organizer>,
    val totalCount: Long,
    val hasNextPage: Boolean
)
