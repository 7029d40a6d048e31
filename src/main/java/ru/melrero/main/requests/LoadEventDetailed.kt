/*
 * Handles the Idle state: it asks the fragment's state agent to start loading the event named in
 * vacancyRequest, then binds the event data already held.
 */
package ru.melrero.main.requests

internal class LoadEventDetailed(private val fragment: EventDetailedFragment) {
    operator fun invoke(idle: EventDetailedState.Idle) {
        // The lambda re-checks Idle and leaves any other current state unchanged; vacancyRequest
        // and its event must be non-null or !! throws.
        fragment.state.agent.send {
            (it as? EventDetailedState.Idle)?.load(fragment.vacancyRequest!!.vacancy.event!!.eventId) ?: it
        }
        fragment.bindEvent(fragment.vacancyRequest!!)
    }
}
