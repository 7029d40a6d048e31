/*
 * One page of found events, with the total match count and a next-page flag.
 */
package ru.melrero.api.search

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.events.Event

data class EventsSearchListData(
    val events: PersistentList<Event>,
    val totalCount: Long,
    val hasNextPage: Boolean
)
