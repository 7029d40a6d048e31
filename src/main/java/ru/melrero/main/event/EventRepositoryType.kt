/*
 * Subclasses TypeReference to keep EventRepository available as a Kodein type token.
 */
package ru.melrero.main.event

import org.kodein.di.TypeReference

import ru.melrero.api.event.EventRepository

private class EventRepositoryType: TypeReference<EventRepository>()
