package ru.melrero.main.events

import org.kodein.di.TypeReference

import ru.melrero.api.events.EventsRepository

/**
 * Subclassing TypeReference keeps the EventsRepository generic type, so Kodein can resolve it.
 */
class EventsRepositoryTypeReference :
    TypeReference<EventsRepository>() {
}
