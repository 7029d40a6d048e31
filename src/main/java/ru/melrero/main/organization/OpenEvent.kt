/*
 * Logs an event click to both analytics managers, then navigates from the organization screen to
 * the event screen, passing the event's id.
 */
package ru.melrero.main.organization

import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.domain.events.Event
import ru.melrero.main.event.EventFragment

internal fun OrganizationFragment.openEvent(
    event: Event
) {
    firebaseAnalyticManager.sendEventWithId("organization_event_click", event.eventId)
    metricManager.sendSimpleEvent("organization_event_click")
    EventFragment.navigate(findNavController(), bundler)
        .toEvent(
            R.id.main__organization__to__main__event,
            event.eventId
        )
}
