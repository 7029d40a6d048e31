/*
 * Kodein type token that captures the EventsRepository type for generic dependency lookup.
 */
package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.events.EventsRepository

class EventsRepositoryTypeReference : TypeReference<EventsRepository>()
