/*
 * Receives the review list's taps on a person or an event.
 */
package ru.melrero.main.organization

import ru.melrero.domain.UserId
import ru.melrero.domain.events.EventId

interface ReviewAdapterDelegate {
    fun onPersonClicked(userId: UserId)

    fun onShowEventClicked(eventId: EventId)
}
