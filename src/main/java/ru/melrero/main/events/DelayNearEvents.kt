/*
 * Suspends the calling coroutine for 200 milliseconds, then returns.
 */
package ru.melrero.main.events

import kotlinx.coroutines.delay

import ru.melrero.domain.events.EventsRequest

internal suspend fun delayNearEvents(events: EventsRequest.NearEvents) {
    delay(200)
}
