/*
 * Captures EventsRepository as a Kodein type reference, keeping its generic type.
 */
package ru.melrero.main.events.events_filter

import org.kodein.di.TypeReference

import ru.melrero.api.events.EventsRepository

internal class EventsRepositoryTypeReference : TypeReference<EventsRepository>()
