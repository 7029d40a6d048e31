/*
 * Names an event and whether to add it to favorites or remove it.
 */
package ru.melrero.main.profile

import ru.melrero.domain.events.EventId

data class AddOrRemoveEventFavoriteRequest(
    val eventId: EventId,
    val favoriteMode: FavoriteMode,
)
