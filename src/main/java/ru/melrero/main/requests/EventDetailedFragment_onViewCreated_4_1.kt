package ru.melrero.main.requests

internal class EventDetailedFragment_onViewCreated_4_1(private val fragment: EventDetailedFragment) {
    operator fun invoke(it: EventDetailedState.Idle) {
        // Throws if vacancyRequest or its event is null; load needs eventId.
        fragment.state.agent.send {
            (it as? EventDetailedState.Idle)?.load(fragment.vacancyRequest!!.vacancy.event!!.eventId) ?: it
        }
        fragment.bindEvent(fragment.vacancyRequest!!)
    }
}
