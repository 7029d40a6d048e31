/*
 * Handles a click on an event in the organization profile. It logs an analytics event with the
 * event's id, then navigates to that event's screen.
 */
package ru.melrero.main.profile.organization

import androidx.navigation.fragment.findNavController

import ru.melrero.R
import ru.melrero.domain.events.Event
import ru.melrero.main.event.EventFragment

class EventClickHandler(private val fragment: ProfilePersonalOrganizationFragment) {
    suspend operator fun invoke(event: Event) {
        // The click is logged before navigation is attempted.
        fragment.firebaseAnalyticManager.sendEventWithId("organization_event_click", event.eventId)
        val r = EventFragment.navigate(
            fragment.findNavController(), 
            fragment.bundler
        )
        r.toEvent(
            R.id.action_profileMeOrganizationFragment_to__main__event, 
            event.eventId
        )
    }
}
