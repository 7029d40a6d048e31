/*
 * Holds event ids in a persistent set, so duplicate ids collapse.
 */
package ru.melrero.api.search

import kotlinx.collections.immutable.PersistentSet

import ru.melrero.domain.events.EventId

data class MultipleEventsSearchMapQuery(
    val ids: PersistentSet<EventId>,
)
