package ru.melrero.domain.events

/**
 * Recommended events together with the total count of all events.
 */
data class RecommendedEvents(
    val events: List<Event>,
    val allEventsCount: Int
)
