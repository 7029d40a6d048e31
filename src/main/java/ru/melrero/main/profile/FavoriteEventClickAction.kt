/*
 * Forwards a favorite event click to the fragment's pager click handler.
 */
package ru.melrero.main.profile

import ru.melrero.domain.events.EventId

internal class FavoriteEventClickAction(
    private val fragment: FavoriteEventsFragment
) {
    suspend fun handle(
        id: EventId
    ) {
        // When no handler is set, the click is ignored.
        fragment.favoritesPagerClickHandler?.onEventClick(id)
    }
}
